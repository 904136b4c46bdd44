/*
 * Estimates a one-dimensional velocity from up to 20 timestamped samples kept in a ring buffer.
 * addPoint moves index onto the next slot and fills it. calculateVelocity walks back from that
 * newest sample, applies either an impulse (kinetic-energy) estimate or a least-squares fit chosen
 * by strategy, then scales and clamps the result.
 */
package app.gesture.velocity;

import app.input.UrlWebViewKt;
import app.ui.support.UiSupport;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D$Strategy;

import math.MathUtils;

import kotlin.NoWhenBranchMatchedException;

public final class VelocityTracker1D {
    /**
     * Slot of the newest sample; because it starts at 0, the first addPoint fills slot 1.
     */
    public int index;
    public final boolean reversed;
    public final VelocityTracker1D$Strategy strategy;
    public final int minSamples;
    public final DataPointAtTime[] samples;
    public final float[] values;
    public final float[] ages;
    public final float[] coefficients;

    public VelocityTracker1D(VelocityTracker1D$Strategy strategy) {
        reversed = false;
        this.strategy = strategy;
        // Minimum kept samples before any estimate is made: 3 for Lsq2, 2 for Impulse.
        minSamples = switch (strategy) {
            case Lsq2 -> 3;
            case Impulse -> 2;
            default -> throw new NoWhenBranchMatchedException();
        };
        samples = new DataPointAtTime[20];
        values = new float[20];
        ages = new float[20];
        coefficients = new float[3];
    }

    public final void addPoint(long timeMillis, float dataPoint) {
        // Samples are kept in a ring buffer of 20 entries
        int slot = (index + 1) % 20;
        index = slot;
        DataPointAtTime[] sampleArray = samples;
        DataPointAtTime dataPointAtTime = sampleArray[slot];
        if (dataPointAtTime == null) {
            dataPointAtTime = new DataPointAtTime();
            dataPointAtTime.time = timeMillis;
            dataPointAtTime.dataPoint = dataPoint;
            sampleArray[slot] = dataPointAtTime;
        } else {
            dataPointAtTime.time = timeMillis;
            dataPointAtTime.dataPoint = dataPoint;
        }
    }

    public final float calculateVelocity(float maximumVelocity) {
        float velocity = 0.0f;
        // Also rejects NaN, since NaN > 0 is false.
        if (!(maximumVelocity > 0.0f)) {
            UiSupport.throwIllegalState("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
            throw null;
        }
        int sampleIndex = index;
        DataPointAtTime[] sampleArray = samples;
        DataPointAtTime newest = sampleArray[sampleIndex];
        // With no points added, slot 0 is still empty, so the result is 0.
        if (newest == null) {
            return 0.0f;
        }
        DataPointAtTime previous = newest;
        boolean isReversed = reversed;
        float[] sampleValues = values;
        float[] sampleAges = ages;
        int sampleCount = 0;
        // Walk back from the newest sample while samples are recent and close together
        do {
            DataPointAtTime sample = sampleArray[sampleIndex];
            if (sample == null) {
                break;
            }
            float age = (float) (newest.time - sample.time);
            float delta = (float) Math.abs(sample.time - previous.time);
            // For Lsq2, previous follows the last sample examined, so delta is the gap between
            // neighbours. With times 100, 90, 40, the sample at 90 is kept and 40 stops the walk
            // (gap 50 > 40), leaving 2 samples; that is under the minimum of 3, so the result is
            // 0.
            previous = strategy != VelocityTracker1D$Strategy.Lsq2 && !isReversed ? newest : sample;
            if (age > 100.0f || delta > 40.0f) {
                break;
            }
            sampleValues[sampleCount] = sample.dataPoint;
            // Ages are stored negated, so the newest sample sits at 0 and one 16 older sits at
            // -16.
            sampleAges[sampleCount] = -age;
            // Steps back one slot, wrapping from 0 to 19.
            sampleIndex = (sampleIndex == 0 ? 20 : sampleIndex) - 1;
        } while (++sampleCount < 20);
        if (sampleCount >= minSamples) {
            switch (strategy) {
                case Impulse:
                    // Kinetic energy based estimate from consecutive sample pairs
                    int lastIndex = sampleCount - 1;
                    int current = lastIndex;
                    float currentAge = sampleAges[current];
                    float work = 0.0f;
                    while (current > 0) {
                        int next = current - 1;
                        float nextAge = sampleAges[next];
                        // Pairs with equal timestamps are skipped so the division below never
                        // divides by zero.
                        if (currentAge != nextAge) {
                            float valueDelta = isReversed ? -sampleValues[next] : sampleValues[current] - sampleValues[next];
                            float segmentVelocity = valueDelta / (currentAge - nextAge);
                            // Adds (v - v0)·|v|, where v0 = sign(work)·sqrt(2|work|) is the
                            // velocity implied by the energy so far.
                            work += ((segmentVelocity - (Math.signum(work) * ((float) Math.sqrt((double) (2.0f * Math.abs(work)))))) * Math.abs(segmentVelocity));
                            // The oldest segment is halved, as if it started from rest: from work
                            // 0 it contributes v·|v|/2.
                            if (current == lastIndex) {
                                work *= 0.5f;
                            }
                        }
                        current--;
                        currentAge = nextAge;
                    }
                    // Values 0 and 5 at ages -10 and 0 give slope -5 / -10 = 0.5, then work 0.125,
                    // then velocity sqrt(0.25) = 0.5.
                    velocity = Math.signum(work) * ((float) Math.sqrt((double) (2.0f * Math.abs(work))));
                    break;
                case Lsq2:
                    try {
                        float[] fitCoefficients = coefficients;
                        // Coefficient 1 of the fit over the negated ages is taken as the velocity;
                        // a fit that throws IllegalArgumentException gives 0.
                        MathUtils.fitLeastSquares(sampleAges, sampleValues, sampleCount, fitCoefficients);
                        velocity = fitCoefficients[1];
                        break;
                    } catch (IllegalArgumentException e) {
                        velocity = 0.0f;
                        break;
                    }
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // With millisecond timestamps this gives units per second, so 0.5 becomes 500.
            velocity *= 1000;
        }
        // Zero and NaN give 0; otherwise the sign picks clampPositive against maximumVelocity or
        // clampNegative against its negation.
        return velocity == 0.0f || Float.isNaN(velocity) ? 0.0f : velocity > 0.0f ? UrlWebViewKt.clampPositive(velocity, maximumVelocity) : UrlWebViewKt.clampNegative(velocity, -maximumVelocity);
    }
}

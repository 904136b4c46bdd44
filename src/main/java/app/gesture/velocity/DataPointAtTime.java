/*
 * Holds one timestamped float sample with value equality. equals needs the exact same time and
 * compares the float with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
 */
package app.gesture.velocity;

import app.input.InputStringUtils;

public final class DataPointAtTime {
    public long time;
    public float dataPoint;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime dataPointAtTime = (DataPointAtTime) obj;
        return this.time == dataPointAtTime.time && Float.compare(this.dataPoint, dataPointAtTime.dataPoint) == 0;
    }

    @Override
    public final int hashCode() {
        long timeValue = this.time;
        // XORs the two halves of the long time into an int, multiplies by 31 and adds the float's
        // bit pattern, which agrees with the Float.compare test in equals.
        return Float.floatToIntBits(this.dataPoint) + (((int) (timeValue ^ (timeValue >>> 32))) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DataPointAtTime(time=");
        sb.append(this.time);
        sb.append(", dataPoint=");
        return InputStringUtils.appendValue(sb, this.dataPoint, ')');
    }
}

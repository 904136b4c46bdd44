/*
 * Implements PlatformRandom by forwarding each call to ThreadLocalRandom.current(), so each thread
 * draws from its own generator. Bounds follow ThreadLocalRandom's rules: it throws
 * IllegalArgumentException when from is not below until, or when a single bound is not positive.
 */
package random

import randombase.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : PlatformRandom() {

  override val impl: Random
    get() = ThreadLocalRandom.current()

  override fun nextDouble(until: Double): Double =
    ThreadLocalRandom.current().nextDouble(until)

  override fun nextInt(
    from: Int,
    until: Int
  ): Int = ThreadLocalRandom.current().nextInt(from, until)

  override fun nextLong(until: Long): Long =
    ThreadLocalRandom.current().nextLong(until)

  override fun nextLong(
    from: Long,
    until: Long
  ): Long = ThreadLocalRandom.current().nextLong(from, until)
}

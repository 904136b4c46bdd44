/*
 * Whatever the tag, invoke casts items[0] to J3.r_2 and returns its d() result.
 */
package app.lambdas

public class FirstTypeGetter(
    val tag: Int,
    val items: List<*>,
    ) : () -> Any? {
    override fun invoke(): Any? = when (tag) {
        1 -> (items[0] as J3.r_2).d()
        0 -> (items[0] as J3.r_2).d()
        else -> (items[0] as J3.r_2).d()
    }
}

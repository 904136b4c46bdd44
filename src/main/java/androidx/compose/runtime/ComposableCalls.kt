@file:OptIn(InternalComposeApi::class)
package androidx.compose.runtime

/**
 * Casts a composable lambda without Kotlin's arity check, which ComposableLambdaImpl (a Function2
 * to Function21 at once) fails for any arity but 2.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> composableAs(value: Any?): T = value as T

/** Runs a composable call from code that holds the composer by hand. */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.callComposable(content: @Composable () -> T): T =
    (content as (Composer, Int) -> T).invoke(this, 0)

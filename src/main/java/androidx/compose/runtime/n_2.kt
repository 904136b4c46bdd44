@file:OptIn(InternalComposeApi::class)

package androidx.compose.runtime

// Adapter for the obfuscated Composer names: ComposerImpl (n_2) and Composer (i) with their
// member letters, for the decompiled composables that drive the composer by hand.
typealias n_2 = Composer
typealias i = Composer

val Composer.O: Boolean get() = inserting
val Composer.P: Int get() = compoundKeyHash
val Composer.a: Applier<*> get() = applier

fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.M(): Any? = rememberedValue()
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.k0() = useNode()
fun Composer.b0() = startReusableNode()
fun Composer.X(key: Int) = startReplaceGroup(key)
fun Composer.h0(value: Any?) = updateRememberedValue(value)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)
fun Composer.Z(key: Int): Composer = startRestartGroup(key)
fun Composer.t(): ScopeUpdateScope? = endRestartGroup()
fun Composer.D(): Boolean = skipping
fun Composer.R() = skipToGroupEnd()
fun Composer.B(): Boolean = defaultsInvalid
fun Composer.T() = startDefaults()
fun Composer.r() = endDefaults()

/** The restart block of a recompose scope (RecomposeScopeImpl.block); set only. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException()
    set(value) = updateScope(value)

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

@file:OptIn(InternalComposeApi::class)
package androidx.compose.runtime


// Adapter: R8's name for ComposerImpl, and its obfuscated members as used by the hand-driven
// composables (Composer's public members cover them).
typealias n_2 = Composer

fun Composer.D(): Boolean = skipping

fun Composer.R() = skipToGroupEnd()

fun Composer.X(key: Int) = startReplaceGroup(key)

fun Composer.M(): Any? = rememberedValue()

fun Composer.h0(value: Any?) = updateRememberedValue(value)

fun Composer.f(value: Any?): Boolean = changed(value)

@OptIn(InternalComposeApi::class)
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.b0() = startReusableNode()

fun <T> Composer.l(factory: () -> T) = createNode(factory)

fun Composer.k0() = useNode()

// end(isNode): true closes a node, false a replace group.
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

val Composer.O: Boolean get() = inserting

@OptIn(InternalComposeApi::class)
val Composer.P: Int get() = compoundKeyHash

val Composer.a: Applier<*> get() = applier

typealias i = Composer

fun Composer.g(value: Boolean): Boolean = changed(value)

fun Composer.h(value: Any?): Boolean = changedInstance(value)

fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)

fun Composer.Z(key: Int): Composer = startRestartGroup(key)

fun Composer.t(): ScopeUpdateScope? = endRestartGroup()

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

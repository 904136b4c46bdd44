package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

// Adapter: the remembered composable lambda for a key.
object ComposableLambdas {
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}

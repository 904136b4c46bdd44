package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

// Adapter: ComposableLambdaKt (e = remembered composable lambda for a key).
object b_2 {
    @JvmStatic
    fun e(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}

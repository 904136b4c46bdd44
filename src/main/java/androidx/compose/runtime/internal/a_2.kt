package androidx.compose.runtime.internal

// Adapter: ComposableLambdaImpl as R8 left it, constructor (block, key, tracked).
class a_2(block: Any?, key: Int, tracked: Boolean) :
    ComposableLambda by composableLambdaInstance(key, tracked, block ?: Unit)

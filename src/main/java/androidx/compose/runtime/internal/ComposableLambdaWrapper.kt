package androidx.compose.runtime.internal

// Adapter: ComposableLambdaImpl as R8 left it, constructor (block, key, tracked). A block that is
// already a composable lambda (a Kotlin @Composable lambda value) is used as it is.
class ComposableLambdaWrapper(block: Any?, key: Int, tracked: Boolean) :
    ComposableLambda by (block as? ComposableLambda ?: composableLambdaInstance(key, tracked, block ?: Unit))

package androidx.compose.foundation.lazy

// Adapter: R8's name for LazyListState.
typealias q = LazyListState

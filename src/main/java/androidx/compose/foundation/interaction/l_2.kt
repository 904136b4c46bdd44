package androidx.compose.foundation.interaction

// Adapter: R8's name for MutableInteractionSource.
typealias l_2 = MutableInteractionSource

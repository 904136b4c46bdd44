package androidx.compose.foundation.interaction

// Adapter: MutableInteractionSourceImpl().
fun m_2(): MutableInteractionSource = MutableInteractionSource()

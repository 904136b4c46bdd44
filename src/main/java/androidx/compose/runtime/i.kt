package androidx.compose.runtime

// Adapter: R8's name for the Composer interface.
typealias i = Composer

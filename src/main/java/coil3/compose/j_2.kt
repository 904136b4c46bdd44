package coil3.compose

// Adapter: R8's name for AsyncImagePainter.
typealias j_2 = AsyncImagePainter

package D3

// Adapter: kotlin.jvm.functions.Function0.
typealias a_2<R> = () -> R

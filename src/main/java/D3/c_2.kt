package D3

// Adapter: kotlin.jvm.functions.Function1.
typealias c_2<P1, R> = (P1) -> R

package app.lambdas

// The function types the hand-driven settings body casts to.
typealias NoArgFunction = () -> Unit
typealias OneArgFunction = (Any?) -> Any?
typealias TwoArgFunction = (Any?, Any?) -> Any?

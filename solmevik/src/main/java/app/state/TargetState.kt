/*
 * Pairs a starting value with a target value and is covariant in T.
 */
package app.state

data class TargetState<out T>(val initial: T, val target: T)

/*
 * Holds a mutable integer count that add changes by a signed delta.
 */
package counter

data class DeltaCounter(var count: Int = 0) {
    fun add(i: Int) {
        count += i
    }
}

package random

import java.util.Random

/** Random whole numbers from 0 up to (not including) a bound: `create(bound).next()` draws one. */
class RandomNumberGenerator private constructor(private val bound: Int) {
    private val random = Random()

    fun next(): Int = random.nextInt(bound)

    companion object {
        @JvmStatic
        fun create(bound: Int): RandomNumberGenerator = RandomNumberGenerator(bound)
    }
}

/*
 * Wraps a transition name in an inline class, with predefined Enter and Exit values.
 */
package app.state

/**
 * 切换动画类型
 */
@JvmInline
value class TransitionType(val value: String) {
    override fun toString(): String = value

    companion object {
        val ENTER = TransitionType("Enter")

        val EXIT = TransitionType("Exit")
    }
}

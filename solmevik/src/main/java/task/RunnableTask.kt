/*
 * Adapts a lambda into a Task. Each execute call runs the lambda once and returns -1L.
 */
package task

internal class RunnableTask(
  val label: String,
  val daemon2: Boolean,
  val action: () -> Unit
) : Task(label, daemon2) {

  override fun execute(): Long {
    action()
    return -1L
  }
}

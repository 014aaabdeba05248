/*
 * A group entry that is itself a group, exposing key, title, value and nested items; extra
 * defaults to null.
 */
package app.itemgroup

interface GroupItem: ItemGroup{
    fun getKey(): Any?
    val title: String
    val extra: Any? get() = null

    val value: Any?

    val nestedItems: Iterable<Any?>
}

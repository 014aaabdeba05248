/*
 * Minimal contract for anything that exposes an iterable of GroupItem entries.
 */
package app.itemgroup

interface ItemGroup {
    val groupItems: Iterable<GroupItem>
}

/*
 * Supplies the default item-group set as a factory that always returns null.
 */
package app.itemgroup

object DefaultItemGroups : () -> Set<ItemGroup>? {
    override fun invoke(): Set<ItemGroup>? {
        return null
    }
}

/*
 * Static composition local for item groups, whose default factory is DefaultItemGroups, so it
 * reads null when nothing is provided.
 */
@file:JvmName("ItemGroupLocals")

package app.itemgroup

import androidx.compose.runtime.staticCompositionLocalOf

val localItemGroups = staticCompositionLocalOf<Set<ItemGroup>?>(
    DefaultItemGroups
)

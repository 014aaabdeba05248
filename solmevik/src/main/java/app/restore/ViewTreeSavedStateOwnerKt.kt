package app.restore

import android.view.View
import androidx.savedstate.R

/**
 * Walks up from this view through its parents and returns the first [SavedStateOwner]
 * stored as a tag on one of them.
 */
public fun View.findViewTreeSavedStateOwner(): SavedStateOwner? =
    generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateOwner }
        .firstOrNull()

/**
 * Passing null clears the tag, so lookups from below skip this view and continue to its ancestors.
 */
public fun View.setViewTreeSavedStateOwner(owner: SavedStateOwner?) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

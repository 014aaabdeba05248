package app.restore

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

/**
 * A [LifecycleOwner] that also exposes a [SavedStateRegistry].
 */
public interface SavedStateOwner : LifecycleOwner {
    /**
     * Pairs the owner's lifecycle with the registry holding its saved state.
     */
    public val savedStateRegistry: SavedStateRegistry
}

/*
 * Declares a single method that maps a Context to an int.
 */
package ui.animation;

import android.content.Context;

public interface ContextResolver {
    int resolve(Context context);
}

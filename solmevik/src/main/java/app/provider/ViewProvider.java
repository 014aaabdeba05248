/*
 * Adds a per-position View to the text a TextProvider supplies.
 */
package app.provider;

import android.view.View;

public interface ViewProvider extends TextProvider {

    View getView(int position);
}

/*
 * Declares a single-method callback that receives a View to act on.
 */
package ui.animation;

import android.view.View;

public interface ViewConsumer {
    void accept(View view);
}

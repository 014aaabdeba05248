package dimen;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns an app bar's offsets into states and reports each change: 0 expanded (offset 0),
 * 1 collapsed (scrolled by its whole range), 2 in between.
 */
public abstract class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    private int state = -1;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int now;
        if (verticalOffset == 0) {
            now = 0;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            now = 1;
        } else {
            now = 2;
        }
        if (now != state) {
            state = now;
            onStateChanged(appBarLayout, now);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, int state);
}

package listener;

import android.view.View;

/**
 * The click listener that a data binding layout hands its views: it passes the click, with the
 * listener's id, to the binding's callback.
 */
public final class PlanClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onClickCallback(int id, View view);
    }

    private final ClickCallback callback;
    private final int id;

    public PlanClickListener(ClickCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        callback.onClickCallback(id, view);
    }
}

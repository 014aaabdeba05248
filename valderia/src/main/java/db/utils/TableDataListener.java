package db.utils;

import android.os.Handler;

/**
 * Told of each change to a table it is registered for (BaseDbBean.registerContentObserver), on
 * the thread of the given handler. type: 1 a row inserted, 2 rows deleted, 3 a row updated.
 */
public abstract class TableDataListener<T> {
    private final Handler handler;

    public TableDataListener(Handler handler) {
        this.handler = handler;
    }

    public abstract void onDataChanged(int type, T value);

    void post(final int type, final T value) {
        if (handler == null) {
            onDataChanged(type, value);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onDataChanged(type, value);
                }
            });
        }
    }
}

package app.schedulers;

import concurrency.IoScheduler;
import mainthread.MainThreadScheduler;
import reactive.Observable2;
import reactive.ObservableSource;
import reactive.ObservableTransformer;

public class RxSchedulers {
    public static <T> ObservableTransformer<T,T> applySchedulers(){
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable2<T> upstream) {
                // Work subscribes on the IO scheduler; results and callbacks are delivered on the
                // main thread.
                return upstream.subscribeOn(IoScheduler.io())
                        .observeOn(MainThreadScheduler.mainThread());
            }
        };
    }


}

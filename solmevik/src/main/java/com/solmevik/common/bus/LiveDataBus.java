/*
 * Keeps one StickyLiveData channel per string key in a shared map, so callers of the singleton
 * that use the same key post to and observe one LiveData. Each channel counts every setValue and
 * postValue in a version number. Each observer is wrapped in a StickyObserver that records the
 * version at registration, so values sent earlier are skipped unless the caller opted into the
 * last postSticky value. A lifecycle listener added for each observation removes the wrapper at
 * ON_DESTROY and drops the channel once it has no observers.
 */
package com.solmevik.common.bus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于LiveData构建EventBus 非线程安全
 */
public class LiveDataBus {

    /**
     * LiveData的容器
     */
    public ConcurrentHashMap<String, StickyLiveData> liveDataMap = new ConcurrentHashMap<>();

    /**
     * 懒汉单例 初始化instance
     */
    public static class InstanceHolder {
        public static LiveDataBus instance = new LiveDataBus();
    }

    /**
     * 获取单例对象
     */
    public static LiveDataBus getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 获取livedata的容器
     */
    public ConcurrentHashMap getLiveDataMap() {
        return liveDataMap;
    }

    /**
     * 获取一个LiveData
     */
    public <T> StickyLiveData<T> getChannel(String key) {
        // A missing key gets a new channel with version 0, which is stored so later calls with
        // that key return the same instance until it is removed.
        StickyLiveData<T> liveData = liveDataMap.get(key);
        if (liveData == null) {
            liveData = new StickyLiveData<>(key);
            liveDataMap.put(key, liveData);
        }
        return liveData;
    }

    public class StickyLiveData<T> extends LiveData<T> {

        public String key;
        public int version = 0;
        public T latestValue;

        public StickyLiveData(String key) {
            this.key = key;
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            // Plain observe goes through the sticky path with includeSticky false, so a new
            // observer never receives values sent before it registered.
            observeSticky(owner, observer, false);
        }

        /**
         * 重新包装Observer, 可选择是否接收注册前发送的最新消息
         */
        public void observeSticky(LifecycleOwner owner, final Observer<? super T> observer, boolean includeSticky) {
            final StickyObserver<? super T> stickyObserver = new StickyObserver<>(this, observer, includeSticky);
            super.observe(owner, stickyObserver);
            // The owner's observer goes at ON_DESTROY; the key leaves the map only when no other
            // owner still observes it, so the next getChannel then builds a new channel with
            // version 0 and no latestValue.
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        removeObserver(stickyObserver);
                        if (!hasObservers()) liveDataMap.remove(key);
                    }
                }
            });
        }

        /**
         * 发送粘性消息：记录最新值后再发送
         */
        public void postSticky(T value) {
            // latestValue is written only here, before posting; setValue and plain postValue raise
            // the version but leave it unchanged, so a sticky replay always carries the last
            // postSticky value.
            latestValue = value;
            postValue(value);
        }

        /**
         * 向外传递消息方法
         */
        @Override
        public void postValue(T value) {
            // 主要增加数据版本,有变化就及时通知
            version++;
            // The version rises on the calling thread before the main-thread dispatch, so two
            // posts before one dispatch raise it by 2 while LiveData delivers only the last value.
            super.postValue(value);
        }

        /**
         * 向外传递消息方法
         */
        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        /**
         * 按数据版本过滤消息的观察者
         */
        public class StickyObserver<T> implements Observer<T> {
            // 是否接收注册前发送的最新消息
            public boolean deliverSticky;
            public int lastVersion = 0;
            public Observer<T> observer;
            public StickyLiveData<T> liveData;

            public StickyObserver(StickyLiveData liveData, Observer<T> observer, boolean deliverSticky) {
                this.liveData = liveData;
                this.observer = observer;
                this.deliverSticky = deliverSticky;
                // Starting from the current version makes the replay that LiveData performs on
                // attach count as old. For example, a channel at version 3 gives lastVersion 3, so
                // the replay fails 3 < 3 and is dropped. The next setValue makes version 4, and
                // that value passes.
                this.lastVersion = liveData.version;
            }

            @Override
            public void onChanged(T t) {
                if (lastVersion >= liveData.version) {
                    // On a stale delivery the wrapped observer gets latestValue in place of t, and
                    // lastVersion is not advanced here.
                    if (deliverSticky && liveData.latestValue != null)
                        observer.onChanged(liveData.latestValue);
                    return;
                } else {
                    lastVersion = liveData.version;
                }
                observer.onChanged(t);
            }
        }
    }
}

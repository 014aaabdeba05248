/*
 * Turns a Lifecycle's ON_RESUME and ON_DESTROY events into two abstract hooks, so subclasses only
 * implement onResumed and onDestroyed after being added as a lifecycle observer.
 */
package com.solmevik.commonbusiness.manager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * 用于activity生命周期变化观察者
 */
abstract class BaseActivityLifeObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestory() {
        onDestroyed()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onActivityResumse() {
        onResumed()
    }

    /**
     * activity onDestroyed
     */
    abstract fun onDestroyed()

    /**
     * activity onResumed
     */
    abstract fun onResumed()
}

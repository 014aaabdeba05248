/*
 * Wraps a ComponentActivity as a function that returns the activity's ViewModelStore on each call.
 */
package com.solmevik.discover.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

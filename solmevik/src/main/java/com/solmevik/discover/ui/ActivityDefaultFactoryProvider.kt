/*
 * Wraps a ComponentActivity as a function that returns the activity's default ViewModel factory on
 * each call.
 */
package com.solmevik.discover.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityDefaultFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

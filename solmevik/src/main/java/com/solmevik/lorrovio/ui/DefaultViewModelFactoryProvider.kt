/*
 * Returns the activity's default ViewModelProvider.Factory, read from the activity at each
 * invocation rather than captured once.
 */
package com.solmevik.lorrovio.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}

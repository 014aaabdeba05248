/*
 * Returns the activity's ViewModelStore, read from the activity at each invocation.
 */
package com.solmevik.lorrovio.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}

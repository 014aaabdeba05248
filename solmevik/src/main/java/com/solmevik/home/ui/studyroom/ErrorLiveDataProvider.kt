/*
 * Supplies a new, empty MutableLiveData of Exception on each call, so no two callers share one
 * instance.
 */
package com.solmevik.home.ui.studyroom

import androidx.lifecycle.MutableLiveData

/** Non-inline callback: provides fresh MutableLiveData<Exception>. */
internal object ErrorLiveDataProvider : () -> MutableLiveData<Exception> {
    override fun invoke(): MutableLiveData<Exception> = MutableLiveData()
}

/*
 * Creates a fresh TaskPresenter on every invocation and caches nothing.
 */
package com.solmevik.lorrovio.ui

import com.solmevik.lorrovio.presenter.TaskPresenter

internal object TaskPresenterFactory : () -> TaskPresenter {
    override fun invoke() = TaskPresenter()
}

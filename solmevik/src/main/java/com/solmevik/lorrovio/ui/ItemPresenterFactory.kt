/*
 * Creates a fresh ProjectPresenter on every invocation and caches nothing.
 */
package com.solmevik.lorrovio.ui

import com.solmevik.lorrovio.presenter.ProjectPresenter

internal object ItemPresenterFactory : () -> ProjectPresenter {
    override fun invoke() = ProjectPresenter()
}

/*
 * Creates a fresh StudyPlanSharePresenter on every invocation and caches nothing.
 */
package com.solmevik.lorrovio.ui

import com.solmevik.lorrovio.presenter.StudyPlanSharePresenter

internal object PlanPresenterFactory : () -> StudyPlanSharePresenter {
    override fun invoke() = StudyPlanSharePresenter()
}

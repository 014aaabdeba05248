/*
 * Click callback that passes the clicked int as the share type, along with the activity's plan,
 * view model and ID, to the share presenter.
 */
package com.solmevik.lorrovio.ui

internal class ItemClickHandler(
    private val activity: LorroVioActivity
) : (Int) -> Unit {
    override fun invoke(source: Int) {
        activity.studyPlanSharePresenter.requestShareInfo(
            activity = activity,
            studyPlanBean = activity.studyPlan,
            shareType = source,
            viewModel = activity.viewModel,
            ID = activity.lorroVioId
        )
    }
}

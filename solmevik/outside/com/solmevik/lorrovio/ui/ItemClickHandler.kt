package com.solmevik.lorrovio.ui

internal class ItemClickHandler(
    private val activity: LorroVioActivity
) : (Int) -> Unit {
    /**
     * The source is passed on unchanged, and the study plan id goes out as the message.
     */
    override fun invoke(source: Int) {
        activity.studyPlanSharePresenter.requestShareInfo(
            context = activity,
            lorrovio_id = activity.lorroVioId,
            source = source,
            viewModel = activity.viewModel,
            message = activity.studyPlanId
        )
    }
}

package navigation

import com.alibaba.android.arouter.launcher.ARouter

/** Opens a study plan (the study project's main screen) by its id. */
object StudyPlanNavigator {
    @JvmStatic
    fun launch(studyPlanId: String?) {
        ARouter.getInstance().build("/studdyProject/lorroVioActivity")
            .withString("params_lorrovio_id", studyPlanId)
            .navigation()
    }
}

package api

import app.studyplan.StudyPlanService
import com.solmevik.commonbusiness.net.ApiService

/** The study plan calls on the app's Retrofit (the api_base_url host). */
object StudyPlanApi {
    fun getStudyPlanService(): StudyPlanService = ApiService.getRetrofit().create(StudyPlanService::class.java)
}

package com.solmevik.home.ui.studyroom

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import api.StudyApi
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.commonbusiness.net.CustomNetCoroutineExceptionHandler
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.home.model.LearningCapacityStageRespListAppVO
import com.solmevik.home.model.todaystudy.TargetAdjustBean
import com.solmevik.home.ui.studyroom.business.HomeStudyApi
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.user.UserManager

class StudyRoomFragment2 : BaseFragment() {

    /**
     * Each launch below is its own top-level coroutine sharing this handler, so one failed request
     * does not cancel the others.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CustomNetCoroutineExceptionHandler(getExceptionHandler())

    var isLoading: MutableState<Boolean> = mutableStateOf(false)
    var infoText: MutableState<String> = mutableStateOf("")
    var isShown: MutableState<Boolean> = mutableStateOf(false)
    val errorText: MutableState<String> = mutableStateOf("")
    val dateText2: MutableState<String> = mutableStateOf("")
    val adjustTargetText: MutableState<String> = mutableStateOf("")
    var learningStages: SnapshotStateList<LearningCapacityStageRespListAppVO> = mutableStateListOf()
    val targetAdjust: MutableState<TargetAdjustBean> = mutableStateOf(TargetAdjustBean())
    val hasCompletedState: MutableState<Boolean> = mutableStateOf(false)
    val navigateToStudyPlan: SnapshotStateList<StudyPlanItem> = mutableStateListOf()

    // Resets the texts and starts every request independently; each result is applied on the main thread.
    fun getData() {
        // "--" stays visible until a result replaces it, and also remains if that request fails.
        errorText.value = "--"
        dateText2.value = "--"
        adjustTargetText.value = "--"
        // Cleared so that a repeated call starts from an empty list.
        navigateToStudyPlan.clear()
        isLoading.value = true
        // The golden saying is requested only after the icon call returns, so a failed icon call
        // also skips the golden saying.
        GlobalScope.launch(exceptionHandler) {
            val resp = ApiService.getRetrofit().create(StudyApi::class.java).getImgData()
            getWeekText().value = resp.img_url

            val resp2 = ApiService.getEQRetrofit().create(StudyApi::class.java).fetchTodayGoldenSaying()
            runOnMainThread(UpdateGoldenSaying(resp2.await(), this@StudyRoomFragment2))
        }

        GlobalScope.launch(exceptionHandler) {
            val resp3 = ApiService.getEQRetrofit().create(StudyApi::class.java)
                .checkCertificateChain(UserManager.getToken()).await()
            runOnMainThread(UpdateStudyResult(this@StudyRoomFragment2, resp3))
        }

        GlobalScope.launch(exceptionHandler) {
            val resp5 = ApiService.getRetrofit().create(StudyApi::class.java).getTodayStudyData()
            runOnMainThread(UpdateTodayStudy(this@StudyRoomFragment2, resp5.await()))
        }

        GlobalScope.launch(exceptionHandler) {
            val resp6 = ApiService.getRetrofit().create(HomeStudyApi::class.java).fetchStudyStatus()
            runOnMainThread(UpdateStudyStatus(this@StudyRoomFragment2, resp6.await()))
        }

        // Without a logged-in user no request is made, but UpdateLearningAbility still runs, with
        // null.
        GlobalScope.launch(exceptionHandler) {
            val userId = UserManager.getUserInfo()?.id
            val resp7 = if (userId != null) {
                ApiService.getEQRetrofit().create(HomeStudyApi::class.java).fetchLearningAbility(userId)
            } else {
                null
            }
            runOnMainThread(UpdateLearningAbility(resp7?.await(), this@StudyRoomFragment2))
        }

        GlobalScope.launch(exceptionHandler) {
            val resp8 = ApiService.getEQRetrofit().create(HomeStudyApi::class.java)
                .fetchLearningCapacityStages()
            runOnMainThread(UpdateLearningStages(this@StudyRoomFragment2, resp8.await()))
        }
        // Reset before the task data is fetched, so a previous completed state does not carry over
        // into this load.
        hasCompletedState.value = false
        // The three requests run one after another in a single coroutine, so ApplyTodayTaskData
        // receives all of them together; if any one fails, none of the three is applied.
        GlobalScope.launch(exceptionHandler) {
            val resp9 = ApiService.getRetrofit()
                .create(HomeStudyApi::class.java)
                .fetchTodayStudyRecords().await()
            val resp10 = ApiService.getRetrofit()
                .create(StudyApi::class.java)
                .fetchTargetSetting().await()
            val resp11 = ApiService.getRetrofit()
                .create(StudyApi::class.java)
                .fetchFinishedTasks().await()

            runOnMainThread(
                ApplyTodayTaskData(
                    this@StudyRoomFragment2,
                    resp9,
                    resp10,
                    resp11
                )
            )
        }
    }
}

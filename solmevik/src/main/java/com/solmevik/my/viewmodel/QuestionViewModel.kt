/*
 * Fetches a question list, or more question data for a parameter map, through the repository
 * inside launch blocks and posts each result to its own observable LiveData.
 */
package com.solmevik.my.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.my.model.QuestionListBean
import com.solmevik.my.model.QuestionMoreBean
import com.solmevik.my.repository.MyModelRepository

/**
 * @description 我的问答
 */
class QuestionViewModel : BaseViewModel() {
    private val repository = MyModelRepository()

    val questionListLiveData: MutableLiveData<List<QuestionListBean>> by lazy { MutableLiveData() }

    val questionMoreLiveData: MutableLiveData<QuestionMoreBean> by lazy { MutableLiveData() }

    fun loadQuestionsListData() {
        launch {
            val questions = repository.getQuestionList()
            //子线程可调用
            questionListLiveData.postValue(questions)
        }
    }

    /**
     * The map goes to the repository unchanged; with postValue, two loads finishing close together
     * may reach observers only as the later result.
     */
    fun loadQuestionMoreData(map: Map<String, String>) {
        launch {
            val questionMore = repository.getQuestionListMore(map)
            questionMoreLiveData.postValue(questionMore)
        }
    }
}

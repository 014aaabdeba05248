package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.net.ApiService
import com.solmevik.studyroom.StudyRoomApi3
import com.solmevik.studyroom.StudyroomDrawable
import com.solmevik.studyroom.model.MyMsgBean
import kotlinx.coroutines.async
import app.user.UserManager

class MyMsgViewModel : BaseViewModel() {
    val msgList = MutableLiveData<ArrayList<MyMsgBean>>()
    val titles = MutableLiveData<String>()

    fun getMyMsgData() {
        val bean = arrayListOf<MyMsgBean>()
        val x_title = listOf("系统", "课程", "互动", "报告", "上线", "运营")
        val x_img = listOf(
            StudyroomDrawable.studyroom_ic_xx_system,
            StudyroomDrawable.studyroom_ic_xx_course,
            StudyroomDrawable.studyroom_ic_xx_interaction,
            StudyroomDrawable.studyroom_ic_xx_report,
            StudyroomDrawable.studyroom_ic_xx_online,
            StudyroomDrawable.studyroom_ic_xx_feedback
        )
        viewModelScope.async {
            x_title.forEachIndexed { index, title ->
                val msgBean = MyMsgBean()
                msgBean.title = title
                msgBean.message_type = index
                msgBean.url = x_img[index]
                bean.add(msgBean)
                // 获取消息数量
                if (index in 3..5) {
                    val userId = UserManager.getUserInfo()?.id
                    if (userId != null) {
                        val apiServer = ApiService.getEQRetrofit().create(StudyRoomApi3::class.java)
                        val numberBean = when (index) {
                            3 -> {
                                apiServer.getStudyReportTemplateCount(userId).await()
                            }
                            4 -> {
                                apiServer.getResourceMessageCount(userId).await()
                            }
                            else -> {
                                apiServer.getInformMessageCount(userId).await()
                            }
                        }
                        msgBean.unread_num = numberBean.data ?: 0
                    }
                }
            }
            msgList.postValue(bean)
        }
    }
}

/*
 * Registers an ARouter interceptor at priority 1 that blocks navigation to a fixed set of page
 * paths while no user is logged in. process checks the postcard's path against
 * getNeedLoginBeforePagePath and calls UserManager.isLogin. A blocked route resets
 * ResourceNavigator before it is interrupted, and every other route continues unchanged.
 */
package com.solmevik.commonbusiness.route.interceptor

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.solmevik.commonbusiness.manager.ResourceNavigator
import app.user.UserManager

@Interceptor(name = "loginInterceptor", priority = 1)
class LoginBeforeInterceptro : IInterceptor {
    override fun init(context: Context) {

    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // Matching is exact string equality. A null postcard or path never matches, so it goes to
        // onContinue.
        if ((getNeedLoginBeforePagePath().contains(postcard?.path)) && !UserManager.isLogin()) {
            //拦截操作
            ResourceNavigator.reset()
            // With a non-null callback, exactly one of onInterrupt or onContinue runs per call.
            // With a null callback, neither runs and the chain gets no answer.
            callback?.onInterrupt(Exception("未登录先登录"))
        } else {
            //无需拦截，执行正常跳转流程
            callback?.onContinue(postcard)
        }

    }

    /**
     * 需要先登录的页面路径
     */
    fun getNeedLoginBeforePagePath(): Array<String> {
        // A new array is built on every call, and a repeated entry does not change the result of
        // contains.
        return arrayOf(
            "/my/UserInfoActivity",
            "/course/CourseDetailActivity",
            "/studdyProject/lorroVioActivity",
            "/column/AllColumnSubscribeActivity",
            "/ebook/ebookDetailActivity",
            "/studyroom/studyRecordActivity",
            "/studyroom/dataBoardActivity",
            "/my/UserInfoEditActivity",
            "/studyroom/dataBoardActivity",
            "/audio/AlbumActivity",
            "/periodical/publicationDetailActivity",
            "/my/CheckInActivity",
            "/my/SchoolCircleActivity", // 校园圈子
            "/my/EverydayReadActivity",
            "/studyroom/contributeTaskActivity", // 我的贡献/兑换
            "/audio/AudioPlayActivity",
            "/studyroom/MyMsgActivity", //我的通知
            "/discover/DiscoverTestActivity", //探索段考试
            "/studyroom/ScoreRankActivity" //学币RANK
        )
    }
}

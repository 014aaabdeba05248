package com.solmevik.my.ui

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.my.R
import com.solmevik.my.fragment.UserInfoPagerAdapter
import com.solmevik.my.model.SchoolCircleBean
import com.solmevik.my.viewmodel.MyInfoViewModelL
import app.binding3.ActivityUserInfoBinding

/**
 * A user's page, opened with the user's id under "user_id": name, avatar and follow counts from
 * the school circle's user info; the counts open the user's follow and fan lists. Its tabs are the
 * user's shares, book excerpts and study lists.
 */
@Route(path = "/my/UserInfoActivity")
class UserInfoActivity : BaseActivity() {
    lateinit var binding: ActivityUserInfoBinding
    val viewModel: MyInfoViewModelL by viewModels()
    private val userId: String by lazy { intent.getStringExtra("user_id") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener { finish() }
        binding.mViewFollow.setOnClickListener { openFollowList(1) }
        binding.mViewFans.setOnClickListener { openFollowList(0) }
        binding.viewPage2.adapter = UserInfoPagerAdapter(userId, this)
        binding.simpleTabLayout.bindViewPager(binding.viewPage2, resources.getStringArray(R.array.my_user_info_tabs).toList())
        binding.refreshLayout.setOnRefreshListener { viewModel.getUserSchoolCircle(userId) }
        viewModel.schoolCircleLiveData.observe(this) {
            binding.refreshLayout.isRefreshing = false
            showUser(it)
        }
        viewModel.getUserSchoolCircle(userId)
    }

    private fun showUser(circle: SchoolCircleBean?) {
        val user = circle?.user_info ?: return
        binding.mTvTitle.text = user.name
        binding.mTvUserName.text = user.name
        binding.mIvUser.setHeadImage(user.avatar, user.avatar_identity)
        binding.mTvUserFollow.text = user.user_follow_count.toString()
        binding.mTvUserFans.text = user.user_be_followed_count.toString()
    }

    /** follow_fans 1 opens whom the user follows, 0 the user's fans, under the titles for this user. */
    private fun openFollowList(followFans: Int) {
        ARouter.getInstance().build("/my/UserFollowActivity")
            .withInt("follow_fans", followFans)
            .withString("user_id", userId)
            .navigation()
    }
}

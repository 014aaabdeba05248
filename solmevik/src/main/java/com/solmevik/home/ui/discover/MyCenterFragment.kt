/*
 * Shows the header bar of the discover page: title text, a message-count badge, and buttons that
 * report a statistic or event and then navigate through ARouter. The title is observed from the
 * fragment's own DiscoverViewModel when the view is created with a user logged in, and again when
 * a login event carries user info. Click handlers and the badge observer are bound once per view
 * in onViewCreated. The game, search and scan buttons all open the "/youxihua/YouXiHua" route and
 * differ only in the "path" extra.
 */
package com.solmevik.home.ui.discover

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.HomeFragmentHomeTitleBinding
import app.resource2.StringIds
import com.alibaba.android.arouter.launcher.ARouter
import com.solmevik.commonbusiness.base.BaseFragment
import com.solmevik.commonbusiness.model.eventbus.UserLoginStateEvent
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.statistics.StatisticsTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.user.UserManager

/**
 * 描述：我的管理
 */
class MyCenterFragment : BaseFragment() {

    private var _binding: HomeFragmentHomeTitleBinding? = null
    private val binding get() = _binding!!

    /**
     * by viewModels() scopes this instance to this fragment, so it is not the one held by the
     * hosting DiscoverFragment2.
     */
    private val viewModel: DiscoverViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime, which is why onUserEvent checks that a
        // view exists before touching the binding.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = HomeFragmentHomeTitleBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 登录状态改变监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserEvent(userInfo: UserLoginStateEvent) {
        if (userInfo.userInfo != null && view != null) {
            observeTitle()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A logged-out start shows no title until a login event arrives.
        if (UserManager.isLogin()) {
            observeTitle()
        }
        bindClickListeners()
    }

    @SuppressLint("CheckResult")
    private fun bindClickListeners() {
        //签到
        binding.ibdaka.setOnClickListener {
            // The check-in click is reported under "MY" with position "1", type "icon" and the
            // localized check-in label.
            StatisticsTracker.reportClick(
                "MY",
                "1",
                "icon",
                resources.getString(StringIds.my_str_checkin)
            )
            ARouter.getInstance().build("/my/CheckInActivity")
                .navigation()
        }

        //游戏化
        binding.tvLea.setOnClickListener {
            CommonViewModel().reportEvent("click", "xxl_quchakan")
            ARouter.getInstance().build("/youxihua/YouXiHua")
                .withString("path", "/lea/main")
                .navigation()
        }

        //消息
        binding.ibxiaoxi.setOnClickListener {
            CommonViewModel().reportEvent("click", "xiaoxi_open_ziyuan")
            ARouter.getInstance().build("/studyroom/MyMsgActivity")
                .navigation()
        }
        // The badge shows the count when it is positive, for example 3 shows "3", and is hidden
        // for 0 or less.
        UserManager.getMessageCountLiveData()
            .observe(viewLifecycleOwner, Observer {
                if (it > 0) {
                    binding.tvMessageNum.text = it.toString() + ""
                    binding.tvMessageNum.visibility = View.VISIBLE
                } else
                    binding.tvMessageNum.visibility = View.GONE
            })


        //扫一扫
        binding.ibQrScan.setOnClickListener {
            openScanner()
        }

        binding.tvSearch.setOnClickListener {
            CommonViewModel().reportEvent("click", "ss_ss_start_1")
            ARouter.getInstance().build("/youxihua/YouXiHua")
                .withString("path", "/xilidu")
                .navigation()
        }

    }

    private fun observeTitle() {
        // Each call adds an observer on what getLeaData returns, bound to the view lifecycle, so
        // it ends with the view.
        viewModel.getLeaData().observe(viewLifecycleOwner, Observer {
            binding.studylea.text = it
        })
    }

    private fun openScanner() {
        ARouter.getInstance()
            .build("/youxihua/YouXiHua")
            .withString("path", "/arvr/saoyisao")
            .navigation()
    }
}

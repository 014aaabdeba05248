/*
 * Shows a tournament ranking screen: it hosts a GameRankListFragment and fills the title, the
 * user's own rank and a top-three podium from the RankDeatilsBean carried by an EventData event.
 * Events arrive through the default EventBus, which is registered in onCreate and unregistered in
 * onDestroy, so the views are only updated between those two calls. The app bar's offset state
 * controls whether the bottom rank strip is visible and which background the fragment's list uses.
 * Getters expose the fragment and the binding to outside callers.
 */
package com.solmevik.battle.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.solmevik.battle.fragment.GameRankListFragment
import com.solmevik.battle.model.EventData
import com.solmevik.battle.model.RankDeatilsBean
import com.solmevik.common.ktextends.extraOf
import com.solmevik.commonbusiness.base.BaseActivity
import app.databinding2.SkillRankBinding
import dimen.AppBarOffsetListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.res.DrawableIds
import app.res.DrawableRes
import app.res.ViewIds

@Route(path = "/battle/SkillRankActivity")
class SkillRankActivity : BaseActivity() {

    /**
     * Null until onCreate inflates it, so views are reached through safe calls.
     */
    private var binding: SkillRankBinding? = null
    /**
     * Kept so the offset listener and getRankFragment use the same instance that was committed.
     */
    private var rankFragment: GameRankListFragment? = null
    /**
     * Replaced by every incoming event, so only the latest bean is shown.
     */
    private var rankDetails: RankDeatilsBean? = null
    /**
     * Read through the extraOf delegate under key "tournament_id", with "18" as the second
     * argument; it becomes the fragment's resourceId.
     */
    val tournament_id: String by extraOf("tournament_id", "18")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SkillRankBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // This call is paired with EventBus.getDefault().unregister(this) in onDestroy. Keep both calls, or neither.
        EventBus.getDefault().register(this)
        // Must run after setContentView, because it commits into fragment_container and reads
        // binding.
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initViews() {
        rankFragment = GameRankListFragment().apply {
            resourceId = tournament_id
        }
        // replace keeps a single fragment in the container; commit is asynchronous, so the
        // fragment's views may not exist yet when listeners fire.
        supportFragmentManager.beginTransaction().replace(ViewIds.fragment_container, rankFragment!!).commit()
        setupListeners()
    }

    private fun setupListeners() {
        binding?.titleLayout?.setOnLeftClickListener {
            finish()
        }

        binding?.run {
            // Only state 1 shows the bottom strip with shape_rank_bottom_all; state 0 and every
            // other value hide it and use shape_rank_bottom.
            appBar.addOnOffsetChangedListener(object : AppBarOffsetListener() {
                override fun onStateChanged(layout: AppBarLayout?, state: Int) {
                    when (state) {
                        0 -> {
                            binding?.bottomLayout?.visibility = View.GONE
                            rankFragment?.setListBackground(DrawableIds.shape_rank_bottom)
                        }

                        1 -> {
                            binding?.bottomLayout?.visibility = View.VISIBLE
                            rankFragment?.setListBackground(DrawableIds.shape_rank_bottom_all)
                        }

                        else -> {
                            rankFragment?.setListBackground(DrawableIds.shape_rank_bottom)
                            binding?.bottomLayout?.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    fun getRankFragment(): GameRankListFragment? {
        return rankFragment
    }

    fun getBinding(): SkillRankBinding? {
        return binding
    }

    /**
     * MAIN delivery keeps the view updates on the UI thread even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: EventData){
        rankDetails = event.bean
        binding?.titleLayout?.setMiddle_text(rankDetails?.tournament_info?.title)
        // Both rank views get the same text; a null self_rank_num renders as "null" in the Kotlin
        // string template.
        binding?.rankNum?.setText("当前我的排名：${rankDetails?.self_rank_num}")
        binding?.bottomRankNum?.setText("当前我的排名：${rankDetails?.self_rank_num}")

        // Index 0 fills the center slot, 1 the left and 2 the right. A two-entry list fills only
        // center and left, and the right slot keeps whatever an earlier event set.
        if (rankDetails?.tournament_rank_list != null) {
            if (rankDetails?.tournament_rank_list!!.size > 0) {
                // Glide ties the load to this activity's lifecycle and shows the default head
                // image while loading or on failure.
                Glide.with(this)
                    .load(rankDetails?.tournament_rank_list!![0]?.cover)
                    .circleCrop()
                    .placeholder(DrawableRes.common_ic_user_head_default)
                    .error(DrawableRes.common_ic_user_head_default)
                    .into(binding!!.centerIcon)
                binding?.centerName?.setText(rankDetails?.tournament_rank_list!![0]?.nickname)
                // The score is suffixed with 分, so a null total_score shows as "null分".
                binding?.centerScore?.setText("${rankDetails?.tournament_rank_list!![0]?.total_score}分")
            }
            if (rankDetails?.tournament_rank_list!!.size > 1) {
                Glide.with(this)
                    .load(rankDetails?.tournament_rank_list!![1]?.cover)
                    .circleCrop()
                    .placeholder(DrawableRes.common_ic_user_head_default)
                    .error(DrawableRes.common_ic_user_head_default)
                    .into(binding!!.leftIcon)
                binding?.leftName?.setText(rankDetails?.tournament_rank_list!![1]?.nickname)
                binding?.leftScore?.setText("${rankDetails?.tournament_rank_list!![1]?.total_score}分")
            }
            if (rankDetails?.tournament_rank_list!!.size > 2) {
                Glide.with(this)
                    .load(rankDetails?.tournament_rank_list!![2]?.cover)
                    .circleCrop()
                    .placeholder(DrawableRes.common_ic_user_head_default)
                    .error(DrawableRes.common_ic_user_head_default)
                    .into(binding!!.rightIcon)
                binding?.rightName?.setText(rankDetails?.tournament_rank_list!![2]?.nickname)
                binding?.rightScore?.setText("${rankDetails?.tournament_rank_list!![2]?.total_score}分")
            }
        }
    }
}

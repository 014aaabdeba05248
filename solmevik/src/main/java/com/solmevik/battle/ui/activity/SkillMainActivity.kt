/*
 * Fills the header from the locally held user info at once, then fills the level and progress bar
 * from a network request for experience. Both list options open the same list screen with a
 * different tab index, and the third option goes to the create screen by route.
 */
package com.solmevik.battle.ui.activity

import android.os.Bundle
import app.databinding2.SkillMainBinding
import app.res.DrawableRes
import app.schedulers.RxSchedulers
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.solmevik.battle.model.BattleExp
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.commonbusiness.manager.BaseObserver
import com.solmevik.commonbusiness.model.HttpResponse
import util.CompetitionRepository

/**
 * The skill contests' home, opened from the battle's main screen: the player's name, avatar and level, and three
 * options: the contests in progress, those the player started (both in the contest lists) and a new contest.
 */
@Route(path = "/battle/skillMainActivity")
class SkillMainActivity : BaseActivity() {
    lateinit var binding: SkillMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SkillMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleLayout.setOnLeftClickListener { finish() }
        binding.ingOption.setOnClickListener { openList(0) }
        binding.myOption.setOnClickListener { openList(1) }
        binding.newOption.setOnClickListener { ARouter.getInstance().build("/battle/createSkillActivity").navigation() }
        // No user info leaves the name and avatar as the layout has them.
        UserManager.getUserInfo()?.let {
            binding.nameText.text = it.name
            Glide.with(this).load(it.avatar).circleCrop().error(DrawableRes.common_ic_user_head_default).into(binding.userHeader)
        }
        CompetitionRepository.getApi().getUserExp()
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : BaseObserver<HttpResponse<BattleExp>>(this) {
                override fun onSuccess(t: HttpResponse<BattleExp>) {
                    // Null data leaves the level text and bar untouched.
                    val exp = t.data ?: return
                    binding.levelText.text = "Lv." + exp.level
                    // max is set before progress; otherwise a progress above the old max (100 by
                    // default) would be clamped. With max 200 and progress 50 the bar is a quarter
                    // full.
                    binding.progressBar.max = exp.current_level_max_exp
                    binding.progressBar.progress = exp.current_level_exp
                }
            })
    }

    /**
     * tab becomes params_tab_index: 0 for contests in progress, 1 for the player's own.
     */
    private fun openList(tab: Int) {
        ARouter.getInstance().build("/battle/skillListActivity").withInt("params_tab_index", tab).navigation()
    }
}

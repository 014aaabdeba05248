/*
 * Hosts the two skill contest lists in a ViewPager2 whose adapter builds a new fragment for each
 * position, with the tab titles bound in the same order. Position 0 is the contests in progress
 * and 1 the player's own.
 */
package com.solmevik.battle.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding2.SkillListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.solmevik.battle.fragment.SkillMyCreateFragment
import com.solmevik.battle.fragment.SkillOtherCreateFragment
import com.solmevik.commonbusiness.base.BaseActivity

/** The skill contest lists as two tabs: those in progress and those the player started ("params_tab_index" picks one). */
@Route(path = "/battle/skillListActivity")
class SkillListActivity : BaseActivity() {
    lateinit var binding: SkillListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SkillListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener { finish() }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Two pages, one for each title bound below.
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) SkillOtherCreateFragment() else SkillMyCreateFragment()
        }
        binding.tabLayout.bindViewPager(binding.viewPager, listOf("正在进行", "我发起的"))
        // Runs after the adapter is set so the page exists; false jumps without animation, and the
        // main screen passes 0 or 1.
        binding.viewPager.setCurrentItem(intent.getIntExtra("params_tab_index", 0), false)
    }
}

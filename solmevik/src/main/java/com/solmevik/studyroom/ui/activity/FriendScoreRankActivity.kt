package com.solmevik.studyroom.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.studyroom.binding.ScoreRankBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayoutMediator
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.studyroom.R
import com.solmevik.studyroom.ui.adapter.FriendScoreRankAdapter
import com.solmevik.studyroom.viewmodel.FriendScoreRankAvtivityViewModel

/**
 * 学币排行: four rank pages (FriendScoreRankAdapter), and the user's own place on the page shown,
 * which each page reports to the shared view model.
 */
@Route(path = "/studyroom/ScoreRankActivity")
class FriendScoreRankActivity : BaseActivity() {

    private val scoresViewModel: FriendScoreRankAvtivityViewModel by viewModels()
    private lateinit var binding: ScoreRankBinding

    /**
     * The shared scores model is plain (no saved state); the saved-state factory's re-query of an
     * existing model fails on this build's lifecycle libraries.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelProvider.NewInstanceFactory()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScoreRankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.commonTitle.setMiddle_text(getString(R.string.score_rank_title))
        binding.commonTitle.setOnLeftClickListener { finish() }
        binding.viewPage2.adapter = FriendScoreRankAdapter(this)
        val titles = resources.getStringArray(R.array.score_rank_tabs)
        TabLayoutMediator(binding.tabLayout, binding.viewPage2) { tab, position ->
            tab.text = titles[position]
        }.attach()
        binding.viewPage2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showMyRank()
        })
        scoresViewModel.scores.observe(this) { showMyRank() }
    }

    private fun showMyRank() {
        val rank = scoresViewModel.scores.value?.get(binding.viewPage2.currentItem)
        binding.tvMyRank.text = if (rank == null || rank <= 0) getString(R.string.score_rank_none)
        else getString(R.string.score_rank_mine, rank)
    }
}

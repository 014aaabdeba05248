package com.solmevik.home.ui.hornowall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.HomeHonorBinding
import com.solmevik.home.R

/**
 * The honour wall (HonorEQActivity's content): its two pages (HonorPagerAdapter: the talent list
 * and the activity rank) under a row of tabs.
 */
class HonorWallFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HomeHonorBinding.inflate(inflater, container, false)
        binding.viewPage.adapter = HonorPagerAdapter(this)
        binding.simpleTabLayout.setViewPager2(binding.viewPage)
        binding.simpleTabLayout.setTabStrs(resources.getStringArray(R.array.home_honor_tabs))
        return binding.root
    }
}

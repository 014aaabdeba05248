package com.solmevik.home.ui.discover

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.commonbusiness.base.EmptyStateFragment
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.discover.fragment.RecommendFragment
import com.solmevik.home.ui.discover.article.revamp.DiscoverRevampArticleFragment
import com.solmevik.home.ui.discover.audio.revamp.HomeDiscoverFragment
import com.solmevik.home.ui.discover.ebook.revamp.DiscoverRevampBookFragment
import com.solmevik.home.ui.discover.micrlprofession.revamp.DiscoverRevampMicroProfessionFragment
import com.solmevik.home.ui.discover.microknow.revamp.DiscoverRevampMicroKnowFragment
import com.solmevik.home.ui.discover.mooc.revamp.HomeDiscoverMoocFragment

/**
 * The pages of the discover tab (DiscoverFragment2): one page a tab, by the resource type it
 * lists (ResourceTypeConstans' numbers), each given the tab's id, resource type and relation type;
 * resource type -1 is the recommend page, the tab that the (0, 0) child position selects.
 */
class BookListAdapter(private val tabs: List<DiscoverTab>, fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        val args = Bundle().apply {
            putInt("param_tabid", tab.id)
            putInt("param_resource_type", tab.resource_type)
            putInt("param_relation_type", tab.relation_type)
        }
        val page = when (tab.resource_type) {
            -1 -> RecommendFragment()
            2 -> HomeDiscoverMoocFragment()
            5 -> DiscoverRevampBookFragment()
            12 -> DiscoverRevampMicroKnowFragment()
            14 -> DiscoverRevampArticleFragment()
            21 -> HomeDiscoverFragment()
            901 -> DiscoverRevampMicroProfessionFragment()
            else -> return EmptyStateFragment()
        }
        return page.apply { arguments = args }
    }
}

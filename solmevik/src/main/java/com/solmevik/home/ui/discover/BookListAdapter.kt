package com.solmevik.home.ui.discover

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.commonbusiness.base.EmptyStateFragment
import com.solmevik.commonbusiness.model.studyroom.DiscoverTab
import com.solmevik.home.ui.home.tabFragment

/**
 * The pages of the discover tab (DiscoverFragment2): one page a tab, by the resource type it
 * lists (ResourceTypeConstans' numbers), each given the tab's id, resource type and relation type.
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
            2 -> "com.solmevik.home.ui.discover.mooc.revamp.HomeDiscoverMoocFragment"
            5 -> "com.solmevik.home.ui.discover.ebook.revamp.DiscoverRevampBookFragment"
            12 -> "com.solmevik.home.ui.discover.microknow.revamp.DiscoverRevampMicroKnowFragment"
            14 -> "com.solmevik.home.ui.discover.article.revamp.DiscoverRevampArticleFragment"
            21 -> "com.solmevik.home.ui.discover.audio.revamp.HomeDiscoverFragment"
            901 -> "com.solmevik.home.ui.discover.micrlprofession.revamp.DiscoverRevampMicroProfessionFragment"
            else -> return EmptyStateFragment()
        }
        return tabFragment(page).apply { arguments = args }
    }
}

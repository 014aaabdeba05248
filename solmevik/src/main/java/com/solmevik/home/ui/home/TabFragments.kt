package com.solmevik.home.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/*
 * Home pages by class name, for the pages whose classes still wait in solmevik/outside/ for their
 * parts' classes (README, "Home"): HomeActivity2's tab 3 (HomeAiFragment) and the discover tab's activity page
 * (ActivityListFragment, which is ActivityRevampFragment under another name) and "guess you like"
 * page (RecommendLikeFragment), and the discover tab's pages (BookListAdapter). Until one is in the
 * build its page is empty. Once all are in,
 * HomeActivity2 and DiscoverTabFragment construct them directly again and this file goes.
 */

internal const val ACTIVITY_PAGE = "com.solmevik.home.ui.huodong.revamp.ActivityRevampFragment"
internal const val LIKE_PAGE = "com.solmevik.discover.fragment.RecommendLikeFragment"

internal fun tabFragment(className: String): Fragment = try {
    Class.forName(className).getDeclaredConstructor().newInstance() as Fragment
} catch (e: ClassNotFoundException) {
    Fragment()
}

/** Calls resetAndReload() on the page of [className] that [fm] holds, if it is there. */
internal fun resetAndReloadPage(fm: FragmentManager, className: String) {
    fm.fragments.firstOrNull { it.javaClass.name == className }
        ?.let { it.javaClass.getMethod("resetAndReload").invoke(it) }
}

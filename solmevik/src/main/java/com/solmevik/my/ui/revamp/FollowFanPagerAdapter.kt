/*
 * Feeds the follow/fan pager: getItemCount reports the size of the tabs list, and createFragment
 * returns the fragment prebuilt for that position. Each fragment is given its tab's type under
 * follow_fans and its user id under user_id.
 */
package com.solmevik.my.ui.revamp

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.common.ktextends.putAnyToBundle
import com.solmevik.my.model.FollowFanTabBean

/**
 * Both page fragments are built eagerly, when tabs hold both entries (none when no one is logged in).
 */
class FollowFanPagerAdapter(
    var tabs: ArrayList<FollowFanTabBean>,
    fragment: FragmentActivity
) : FragmentStateAdapter(fragment) {
    /**
     * Keyed by page position; only keys 0 and 1 are ever filled.
     */
    private val fragments = SparseArray<Fragment>()

    init {
        // With fewer than two tabs nothing is built. An empty list also gives an item count of 0,
        // so createFragment is not called.
        if (tabs.size > 1) {
        fragments.put(
            0,
            UserFollowFanFragment.newInstance(
                Bundle()
                    .putAnyToBundle(
                        "follow_fans",
                        tabs[0].type
                    ).putAnyToBundle("user_id", tabs[0].userId)
            )
        )
        fragments.put(
            1,
            UserFollowFanFragment.newInstance(
                Bundle()
                    .putAnyToBundle(
                        "follow_fans",
                        tabs[1].type
                    ).putAnyToBundle("user_id", tabs[1].userId)
            )
        )
        }
    }

    companion object {
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}

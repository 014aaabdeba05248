/*
 * Supplies a ViewPager2 with two honor pages, a CertificateFragment at position 0 and a
 * MedalFragment at position 1, which are built once when the adapter is constructed.
 */
package com.solmevik.studyroom.ui.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.solmevik.studyroom.ui.fragment.myhonor.CertificateFragment
import com.solmevik.studyroom.ui.fragment.myhonor.MedalFragment

/**
 * 学习荣誉的pageradapter
 */
class HonorPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    companion object

    private val fragments = SparseArray<Fragment>()

    init {
        fragments.put(0, CertificateFragment())
        fragments.put(1, MedalFragment())
    }

    /**
     * The count follows the entries put in init, so it is 2.
     */
    override fun getItemCount() = fragments.size()

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}

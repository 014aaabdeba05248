package com.solmevik.home.ui.huodong.revamp

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The class is not open and its constructor is protected, so only code inside this class can
 * create an instance.
 */
class ActivityPagerAdapter protected constructor() :
    FragmentStateAdapter(null as Fragment?)

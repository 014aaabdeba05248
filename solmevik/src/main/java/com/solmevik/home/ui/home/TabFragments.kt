package com.solmevik.home.ui.home

import androidx.fragment.app.Fragment

/**
 * A home tab's fragment by its class name. Tabs 1-4 (DiscoverFragment2, StudyRoomFragment2,
 * HomeAiFragment, MyFragment) still wait in solmevik/outside/ for their parts' classes (README,
 * "Home"); until one is in the build its tab shows an empty page. Once all four are in,
 * HomeActivity2.initFragments constructs them directly again and this file goes.
 */
internal fun tabFragment(className: String): Fragment = try {
    Class.forName(className).getDeclaredConstructor().newInstance() as Fragment
} catch (e: ClassNotFoundException) {
    Fragment()
}

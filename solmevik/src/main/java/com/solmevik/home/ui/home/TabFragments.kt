package com.solmevik.home.ui.home

import androidx.fragment.app.Fragment

/*
 * Home pages by class name, for the pages whose classes still wait in solmevik/outside/ for their
 * parts' classes (README, "Home"): the pages of DiscoverFragment2 (BookListAdapter). Until one is
 * in the build its page is empty. Once all are in, BookListAdapter constructs them directly again
 * and this file goes.
 */

internal fun tabFragment(className: String): Fragment = try {
    Class.forName(className).getDeclaredConstructor().newInstance() as Fragment
} catch (e: ClassNotFoundException) {
    Fragment()
}

package com.solmevik.testing

import app.theme.ThemeManager

/**
 * Forgets the screens that ThemeManager recreates on a skin change. It keeps each from its onCreate
 * to its onDestroy, and Robolectric destroys no screen of an earlier test, so a skin change would
 * recreate those and fail. A test that changes the skin calls this where it starts.
 */
fun forgetSkinnedScreens() {
    val registered = ThemeManager::class.java.getDeclaredField("registered").apply { isAccessible = true }
    (registered.get(ThemeManager.getInstance()) as MutableCollection<*>).clear()
}

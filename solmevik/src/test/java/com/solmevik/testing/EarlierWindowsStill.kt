package com.solmevik.testing

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.greenrobot.eventbus.EventBus
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Run by Robolectric where each test starts (META-INF/services), while the last test's activity monitor
 * is still registered. Robolectric never closes a test's screens, and a late answer to one of them (a
 * request it sent just before its test ended) would lay its window out during the next test, even before
 * that test's ActivityThread exists. This takes the last test's activity windows off the screen for
 * layout: their views stay, their window lays nothing out any more; and it ends their lifecycle, so that
 * the data they observe reaches them no more (a late alert would open its pop-up over no application).
 * They and their fragments leave the app-wide EventBus, which no later test renews: else each sign-in
 * of a later test would set every list page left behind loading again, hundreds of requests queued
 * before that test's own.
 */
class EarlierWindowsStill : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val monitor = runCatching { ActivityLifecycleMonitorRegistry.getInstance() }.getOrNull() ?: return
        for (stage in Stage.values()) for (activity in monitor.getActivitiesInStage(stage)) {
            runCatching { ((activity as? LifecycleOwner)?.lifecycle as? LifecycleRegistry)?.currentState = Lifecycle.State.DESTROYED }
            offTheBus(activity, (activity as? FragmentActivity)?.supportFragmentManager)
            val root = activity.window?.peekDecorView()?.viewRootImpl ?: continue
            root.javaClass.getDeclaredField("mAdded").apply { isAccessible = true }.setBoolean(root, false)
        }
    }

    private fun offTheBus(screen: Any, fragments: FragmentManager?) {
        if (EventBus.getDefault().isRegistered(screen)) EventBus.getDefault().unregister(screen)
        fragments?.fragments?.forEach { offTheBus(it, runCatching { it.childFragmentManager }.getOrNull()) }
    }
}

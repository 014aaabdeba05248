/*
 * Hosts a given Fragment inside Compose by committing it into a FrameLayout created through
 * AndroidView. The manager used is the child manager of the fragment that owns the current view
 * when that fragment is found and added, otherwise the activity's support manager. A remembered
 * attach listener records the hosted fragment as a weak reference in a shared list. The disposable
 * effect passes that list to FragmentDisposableEffect, which on leaving removes the listener and,
 * while state isn't saved, the tracked fragments. The container id is saved so that recreation
 * reuses it.
 */
package com.solmevik.home.ui.studyroom

import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.findFragment
import java.lang.ref.WeakReference

@Composable
fun <T : Fragment> FragmentComposable(
    modifier: Modifier = Modifier,
    fragment: T,
    update: (T) -> Unit = NoOpFragmentListener::onFragmentAttached
) {
    val localView = LocalView.current
    // Looked up once per view. findFragment throws IllegalStateException when the view sits in no
    // fragment, and the resulting null makes the activity's manager the host.
    val fragment1 = remember(localView) {
        try {
            localView.findFragment<Fragment>().takeIf { it.isAdded }
        } catch (e: IllegalStateException) {
            null
        }
    }

    // 创建轻量级Fragment追踪器
    val fragments = remember { mutableListOf<WeakReference<Fragment>>() }

    // Remembered so that the same listener instance is both added and later removed. Only the
    // fragment hosted here is tracked, not others the same manager attaches meanwhile.
    val fragmentManagerListener = remember {
        FragmentOnAttachListener { manager, attached ->
            if (attached === fragment) trackFragment(fragments, manager, attached)
        }
    }

    // Keying the effect on the context means the listener moves to another manager only when the
    // context changes.
    val fm = LocalContext.current

    // 监听子Fragment的附加事件
    DisposableEffect(fm) {
        val manager = fragment1?.run { childFragmentManager  } ?: (fm as? FragmentActivity)?.supportFragmentManager

        manager?.addFragmentOnAttachListener(fragmentManagerListener)

        // 当Compose进入失活状态时的清理逻辑
        FragmentDisposableEffect(manager, fragmentManagerListener, fragments)
    }

    // Kept across configuration changes and process restore so a restored fragment finds its container.
    val containerId = rememberSaveable { View.generateViewId() }

    AndroidView(
        modifier = modifier,
        factory = { context ->
            FrameLayout(context).apply {
                id = containerId
                // require throws IllegalArgumentException if the fragment is already added to some
                // manager.
                require(
                    !fragment.isAdded
                ) { "$fragment must not attach to any host" }
                val fm = fragment1?.run { childFragmentManager  } ?: (context as? FragmentActivity)?.supportFragmentManager
                fm?.run {
                    beginTransaction()
                        .setReorderingAllowed(true)
                        .replace(id, fragment, fragment.javaClass.name)
                        .commitAllowingStateLoss()
                }
                fragments.clear()
            }
        },
        update = { update(fragment) }
    )
}

private fun trackFragment(fragments: MutableList<WeakReference<Fragment>>, fm: FragmentManager, fragment: Fragment) {
    fragments.add(WeakReference(fragment))
}

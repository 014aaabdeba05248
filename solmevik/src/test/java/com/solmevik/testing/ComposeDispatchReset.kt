package com.solmevik.testing

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Run by Robolectric where each test starts (META-INF/services). Compose's main dispatcher, one for
 * the whole run, posts itself a message to run the work queued on it and notes that it did. Robolectric
 * drops the messages still queued when a test ends, so after a test that ended with such work the
 * dispatcher waits for a message that never comes, and no composition reacts to a change again. This
 * lets it post again, so that the queued work runs once the new test idles the main looper.
 */
class ComposeDispatchReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val type = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher")
        val main = type.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] ?: return
        fun field(name: String) = type.getDeclaredField(name).apply { isAccessible = true }
        synchronized(field("lock").get(dispatcher)) {
            field("scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field("scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
        type.getMethod("dispatch", CoroutineContext::class.java, Runnable::class.java)
            .invoke(dispatcher, EmptyCoroutineContext, Runnable {})
    }
}

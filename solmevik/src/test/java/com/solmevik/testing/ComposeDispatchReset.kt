package com.solmevik.testing

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.runtime.Recomposer
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Run by Robolectric where each test starts (META-INF/services). Compose's main dispatcher is one for
 * the whole run and keeps the Choreographer of the test that first composed, while Robolectric gives each
 * test a new one and drops the messages still queued when a test ends. A later test's compositions then
 * wait for frames and messages that never come. This stops the compositions that earlier tests left
 * running (their screens are gone with their tests), points the dispatcher and its frame clock at this
 * test's Choreographer and looper, and lets it post again: what is queued on it runs with the next work.
 */
class ComposeDispatchReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val type = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher")
        val main = type.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
        for (info in Recomposer.runningRecomposers.value) (field(info.javaClass, "this\$0").get(info) as Recomposer).cancel()
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] ?: return
        val choreographer = Choreographer.getInstance()
        val clock = field(type, "frameClock").get(dispatcher)
        field(clock.javaClass, "choreographer").set(clock, choreographer)
        synchronized(field(type, "lock").get(dispatcher)) {
            field(type, "choreographer").set(dispatcher, choreographer)
            field(type, "handler").set(dispatcher, Handler(Looper.getMainLooper()))
            field(type, "scheduledTrampolineDispatch").setBoolean(dispatcher, false)
            field(type, "scheduledFrameDispatch").setBoolean(dispatcher, false)
        }
    }
}

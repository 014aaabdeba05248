/*
 * Checks what the application's start leaves behind under Robolectric, which creates the
 * application before each test: BaseApplication.get() returns that instance, the module inits have
 * run, ARouter's own tables are registered, and Glide's registry sends GlideUrl loads through
 * OkHttp.
 */
package com.solmevik.commonbusiness.base

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import org.junit.Assert.assertSame
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preference.PreferenceStore

@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {
    @Test
    fun startRunsRouterAndModuleInits() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, BaseApplication.get())
        // The webview module's init clears its agreement flag.
        assertFalse(PreferenceStore.getInstance().getBoolean("has_agree_ment", true))
        // ARouter's own tables are registered: its services resolve.
        assertNotNull(ARouter.getInstance().build("/arouter/service/interceptor").navigation())
    }

    @Test
    fun imagesLoadThroughTheAppsGlideModule() {
        // Only asks Glide's registry which loaders accept a GlideUrl; nothing is fetched from the
        // address.
        val loaders = Glide.get(RuntimeEnvironment.getApplication()).registry
            .getModelLoaders(GlideUrl("http://127.0.0.1:8089/a.png"))
        // The loader list is the failure message, so a failure shows what was registered instead.
        assertTrue(loaders.toString(), loaders.any { it is OkHttpUrlLoader })
    }
}

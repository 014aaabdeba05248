package com.solmevik.commonbusiness.base

import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertSame
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
}

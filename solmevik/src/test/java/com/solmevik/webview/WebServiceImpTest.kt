/*
 * Checks that app start-up has already begun X5 initialisation while
 * WebviewApplication.x5InitFinish stays false, and that X5InitCallback's onViewInitFinished(true)
 * sets that flag. The flag is static, so reset puts it back to false after each test.
 */
package com.solmevik.webview

import com.tencent.smtt.sdk.QbSdk
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebServiceImpTest {
    @After
    fun reset() {
        WebviewApplication.x5InitFinish = false
    }

    @Test
    fun theAppStartStartsX5AndPagesKeepTheFallbackUntilTheCoreReportsLoaded() {
        // the manifest's MoocApplication has started: its init fetched /web/initX5Service
        assertTrue(QbSdk.getIsInitX5Environment())
        assertFalse(WebviewApplication.x5InitFinish)

        WebServiceImp.X5InitCallback().onViewInitFinished(true)
        assertTrue(WebviewApplication.x5InitFinish)
    }
}

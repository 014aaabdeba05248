package com.solmevik.commonbusiness.base

import android.Manifest
import android.content.pm.PackageManager
import app.audio.player.PlayerControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The permission page that the feedback, audio and share callers start: it explains, asks, and hands the answer back. */
@RunWith(RobolectricTestRunner::class)
class PermissionApplyActivityTest {
    private val answers = mutableListOf<String>()
    private val control = object : PlayerControl {
        override fun play() { answers += "play" }
        override fun pause() { answers += "pause" }
        override fun stop() { answers += "stop" }
    }

    @Test
    fun theCameraIsExplainedAskedForAndTheAnswerHandedBack() {
        val app = RuntimeEnvironment.getApplication()
        val camera = arrayOf(Manifest.permission.CAMERA)
        PermissionApplyActivity.start(app, camera, 0, control)
        val started = shadowOf(app).nextStartedActivity
        assertNotNull(app.packageManager.resolveActivity(started, 0))
        val page = Robolectric.buildActivity(PermissionApplyActivity::class.java, started).setup().get()
        assertTrue(page.binding.content.text.contains("相机"))
        assertEquals(camera.toList(), shadowOf(page).lastRequestedPermission.requestedPermissions.toList())
        page.onRequestPermissionsResult(0, camera, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(page.isFinishing)

        // refused for good (no rationale left to show): the caller's play, which tells the user to go to the settings
        val again = Robolectric.buildActivity(PermissionApplyActivity::class.java, started).setup().get()
        again.onRequestPermissionsResult(0, camera, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(listOf("pause", "play"), answers)
    }
}

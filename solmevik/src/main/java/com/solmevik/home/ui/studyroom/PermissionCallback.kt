package com.solmevik.home.ui.studyroom

import com.solmevik.common.ktextends.showToast
import app.audio.player.PlayerControl

/**
 * Tells the user to enable the permission in the system settings once it was refused
 * (PermissionApplyActivity's callback: pause on a grant, stop on a refusal, play on a lasting one).
 */
class PermissionCallback : PlayerControl {
    override fun stop() {
        showToast("用户已拒绝授权，请前往系统设置打开授权")
    }

    override fun pause() {

    }

    override fun play() {
        showToast("用户已拒绝授权，请前往系统设置打开授权")
    }
}

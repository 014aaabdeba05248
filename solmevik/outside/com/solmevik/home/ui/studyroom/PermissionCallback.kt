package com.solmevik.home.ui.studyroom

import com.solmevik.common.ktextends.showToast
import permission.PermissionListener

/**
 * Tells the user to enable the permission in the system settings once it was refused.
 */
class PermissionCallback : PermissionListener {
    override fun onDenied() {
        showToast("用户已拒绝授权，请前往系统设置打开授权")
    }

    override fun onGranted() {

    }

    override fun onDeniedForever() {
        showToast("用户已拒绝授权，请前往系统设置打开授权")
    }
}

/*
 * Opens the YouXiHua route with a certificate detail path whose xxzzh query value is read from
 * UserManager at click time.
 */
package com.solmevik.home.ui.studyroom

import com.alibaba.android.arouter.launcher.ARouter
import app.user.UserManager

internal object OpenCertificateDetail : () -> Unit {
    override fun invoke() {
        ARouter.getInstance().build("/youxihua/YouXiHua")
            .withString("path", "/chengguoupload/CertificateDetail?type=1&xxzzh=${UserManager.getCertificateId()}")
            .navigation()
    }
}

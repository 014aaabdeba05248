package permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Tells whether the screen's app holds a runtime permission. */
class PermissionHelper(private val activity: Activity) {

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
}

package push

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import java.lang.ref.WeakReference

/**
 * Opens what a push message points at, from the home screen that registered last: a route of the
 * app (a link starting with "/") or a web address in the app's web page.
 */
object ResourceNavigator {

    private var host: WeakReference<Activity>? = null

    fun register(activity: Activity) {
        host = WeakReference(activity)
    }

    /** Opens [link]; [type] is the resource type the message gives, handed on to the page. */
    fun open(link: String, type: Int, title: String?, extras: Bundle?) {
        if (link.isEmpty()) return
        val postcard = if (link.startsWith("/")) {
            ARouter.getInstance().build(link)
        } else {
            ARouter.getInstance().build("/web/webviewActivity")
                .withString("params_url", link)
                .withString("params_title", title ?: "")
        }
        postcard.withInt("resource_type", type)
        extras?.let { postcard.with(it) }
        postcard.navigation(host?.get())
    }

    /** A message with another code: its "link" and "type" values, if it has them, are opened. */
    fun handleBundle(bundle: Bundle) {
        val data = bundle.getSerializable("data") as? ResourceData ?: return
        open(data.getStrValue("link"), data.getStrValue("type").toIntOrNull() ?: 0, null, null)
    }
}

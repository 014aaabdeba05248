package reader

import android.app.Activity
import app.plugin.PluginManager
import app.user.UserManager

/** Opens an e-book of the app's own platforms in the reader plug-in, by the book's id. */
object EbookOpener {

    fun openEbook(activity: Activity, ebookId: Int) {
        PluginManager.launchReader(activity, null, null, UserManager.getUniqueId(), "", "", "bookId=$ebookId")
    }

    /** Throws NumberFormatException for an id that is not a number. */
    fun readEbook(activity: Activity, ebookId: String) = openEbook(activity, ebookId.toInt())
}

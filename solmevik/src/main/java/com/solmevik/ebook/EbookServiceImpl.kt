package com.solmevik.ebook

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.plugin.PluginManager
import com.solmevik.commonbusiness.route.routeservice.EbookService
import java.io.File

/**
 * The provider behind route /ebook/ebookService: installs the reader plug-in and opens books in it.
 */
class EbookServiceImpl : EbookService {
    private var context: Context? = null

    override fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Sets the plug-in's package and paths, then installs or updates the reader plug-in in the
     * background; a missing context is only logged.
     */
    override fun initSdk() {
        context?.let { PluginManager.initPackageInfo(it) }
        PluginManager.preloadPluginIfNeeded(context)
    }

    /** Opens the file in the plug-in reader; the reader starts from an activity only. */
    override fun turnToZYReader(context: Context, filePath: String) {
        val activity = context as? Activity ?: return
        PluginManager.launchReader(activity, Uri.fromFile(File(filePath)), null, "", "", "", "")
    }

    override fun setDisallowPrivacy(disAllow: Boolean) {
        PluginManager.setPrivacyDisallowed(disAllow)
    }
}

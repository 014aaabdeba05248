/*
 * Adds a download button to the title bar that saves the current article as a local HTML page and
 * records it in the library database. Calling the instance shows the third right-hand title icon
 * and binds its click to the companion handler. The handler first looks up an existing session for
 * the activity's resource id and type. If none is found, it builds the page from the response held
 * in back, writes the file under the app's files directory, stores a Session, and shows a success
 * toast. Both ObjectRef holders are read when the button is clicked, not when the instance is
 * built.
 */
package com.solmevik.webview.business

import android.view.View
import app.learn.data.LibraryDao
import app.learn.data.Session
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.model.search.ArticleDownResponse
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.download.db.EQDatabase2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref.ObjectRef

internal class ArticleDownloadSetup(
    private val activity: RecommendResourceWebViewActivityOld,
    private val back: ObjectRef<ArticleDownResponse>,
    private val contextRef: ObjectRef<RecommendResourceWebViewActivityOld>,
    private val scope: CoroutineScope
) : () -> Unit {

    /**
     * Nothing is bound until the instance is called, so it can be handed on as a plain function
     * value.
     */
    override fun invoke() = bindDownloadClick()

    private fun bindDownloadClick() {
        // The non-null assertion on inflater throws if the title layout has no inflated view when
        // this runs.
        activity.binding.titleLayout.inflater!!.ibRight3Icon.visibility = View.VISIBLE
        activity.binding.titleLayout.inflater!!.ibRight3Icon.setOnClickListener { onDownloadClick(activity, back, contextRef, scope, it) }
    }

    companion object {
        // Saves the article as a local HTML page and records it as downloaded, unless it already is
        private fun onDownloadClick(
            activity: RecommendResourceWebViewActivityOld,
            back: ObjectRef<ArticleDownResponse>,
            contextRef: ObjectRef<RecommendResourceWebViewActivityOld>,
            scope: CoroutineScope,
            view: View?
        ) {
            // If the database instance or its DAO is null, session is also null, so every click
            // writes the file and shows success without storing anything.
            val mLibraryDao: LibraryDao? = EQDatabase2.getInstance()?.libraryDao()
            val session = mLibraryDao?.findSession(activity.resourceID.toLong(), activity.resourceType)
            if (session == null) {
                // Title must be non-null, or the click throws before anything is written. A
                // missing picture is stored as empty.
                val tittle = back.element.data!!.title!!
                val picture = back.element.data!!.picture ?: ""
                val date = back.element.data!!.pubDatetime
                // Kotlin string templates print a null date or content as the text null, and
                // content is inserted unescaped, so any markup in the article renders as HTML.
                val content = back.element.data!!.article
                val html = "<html>\n" +
                        "                             <head>\n" +
                        "                             <meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\"/>\n" +
                        "                             </head>\n" +
                        "                             <body style=\"word-break: break-all; font-size: 14px; line-height: 2; \">\n" +
                        "                             <h2>$tittle</h2>\n" +
                        "                             <div style=\"color: #999999;\"> $date</div>\n" +
                        "                             <p style=\"font-size:15px;\"> $content </p>\n" +
                        "                             </body>\n" +
                        "                             </html>"

                val path = contextRef.element.filesDir.path
                val file = File("$path/eqdowndir")
                // The result of mkdirs is ignored; if the directory still cannot be created,
                // opening the stream fails with an IOException, which the handler below catches.
                file.mkdirs()
                // For example, resource type 14 with id 305 gives
                // <filesDir>/eqdowndir/14_305.html, so saving the same resource again targets the
                // same file.
                val fileName = path + "/" + "eqdowndir" + "/" + activity.resourceType + "_" + activity.resourceID + ".html"
                val f = File(fileName)
                var fos: FileOutputStream? = null
                var written = false
                // Write errors are logged, and then no session is recorded and no success
                // toast is shown.
                try {
                    // Opening the stream this way truncates any existing file at that path before
                    // writing.
                    fos = FileOutputStream(f)
                    val byte = html.toByteArray()
                    fos.write(byte)
                    written = true
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // Close failures are caught separately, so a completed write still counts as
                // written.
                if (fos != null) {
                    try {
                        fos.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                if (!written) return
                val session = Session()
                session.index = 2
                session.duration = activity.resourceID.toInt()
                session.count = activity.resourceType
                session.note = picture
                session.title = back.element.data!!.title!!
                // album stores the absolute path of the saved HTML file.
                session.album = fileName
                if (mLibraryDao != null) {
                    mLibraryDao.updateSession(session)
                }
                runOnMainThread(DownloadSuccessToast(scope))
            } else {
                // An existing session means no file is written and nothing is stored; only this
                // toast appears.
                showToast(scope, "文章已下载")
            }
        }
    }
}

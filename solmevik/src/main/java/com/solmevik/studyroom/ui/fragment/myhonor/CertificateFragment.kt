/*
 * Lists the user's certificates and lets the user view or save each one. createAdapter builds the
 * HonorAdapter from the view model's current items and wires three taps. The download view goes
 * through a storage permission check into downloadHonorFile, the flag view routes to a detail
 * page, and the row opens an image popup. Before Android Q downloadHonorFile writes to the app
 * storage directory; from Q on saveToMediaStore writes to the public Downloads collection.
 */
package com.solmevik.studyroom.ui.fragment.myhonor

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solmevik.common.ktextends.showToast
import com.solmevik.common.ktextends.showToastOnMain
import com.solmevik.commonbusiness.base.BaseListFragment2
import com.solmevik.commonbusiness.base.PermissionApplyActivity
import com.solmevik.commonbusiness.model.studyroom.HonorDataBean
import com.solmevik.commonbusiness.pop.studyroom.CertificationImagePopup
import com.solmevik.commonbusiness.utils.DownloadUtils
import com.solmevik.commonbusiness.utils.ImagePicker
import com.solmevik.commonbusiness.utils.MediaStoreUtils
import com.solmevik.studyroom.ResourceIds
import com.solmevik.studyroom.ui.adapter.HonorAdapter
import com.solmevik.studyroom.viewmodel.CertificateViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import java.io.File
import java.io.IOException
import app.version.StorageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.audio.player.PlayerControl
import okhttp3.OkHttpClient
import okhttp3.Request
import app.version.AppConfig
import permission.PermissionHelper
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.dialog.LoadingDialog

class CertificateFragment : BaseListFragment2<HonorDataBean, CertificateViewModel>() {
    /**
     * Created in onViewCreated and null before then, so every show() or dismiss() call on it is
     * null-safe.
     */
    private var loadingDialog: LoadingDialog? = null
    private val progressDialog by lazy { PermissionHelper(requireActivity()) }
    /**
     * Returns null when the view model has no item list yet; otherwise the adapter wraps that
     * list.
     */
    override fun createAdapter(): BaseQuickAdapter<HonorDataBean, BaseViewHolder>? {
        //线上证书
        return viewModel?.items?.value?.let { certificateList ->
            HonorAdapter(certificateList).apply {
                addChildClickViewIds(ResourceIds.online_certificate)
                addChildClickViewIds(ResourceIds.online_flag)
                setOnItemChildClickListener { _, view, position ->
                    when (view.id) {
                        ResourceIds.online_certificate -> {
                            // 下载
                            val data = data[position]
                            // With permission already held the download starts at once. Otherwise
                            // ImagePicker.storagePermissions() lists what to request, and an empty
                            // list also downloads directly.
                            if (ImagePicker.hasStoragePermission(requireContext())) {
                                downloadHonorFile(data)
                            } else {
                                val permissions = ImagePicker.storagePermissions()
                                if (permissions.isEmpty()) {
                                    downloadHonorFile(data)
                                } else {
                                    // Callback passed to PermissionApplyActivity.start: play()
                                    // downloads the tapped item, while stop() and pause() both
                                    // show a toast telling the user to grant access in system
                                    // settings.
                                    val permissionListener = object : PlayerControl {
                                        override fun stop() = showToast("用户已拒绝授权，请前往系统设置打开授权")
                                        override fun play() {
                                            downloadHonorFile(data)
                                        }
                                        override fun pause() = showToast("用户已拒绝授权，请前往系统设置打开授权")
                                    }
                                    PermissionApplyActivity.start(requireActivity(), permissions, 0, permissionListener)
                                }
                            }
                        }
                        // The route passes a path with type=2 and the item's identificationNo in
                        // its query string.
                        ResourceIds.online_flag -> {
                            //认证申述
                            ARouter.getInstance().build("/youxihua/YouXiHua").withString("path","/chengguoupload/CertificateDetail?type=2&id="+ data[position].identificationNo).navigation()
                        }
                    }

                }

                setOnItemClickListener{adapter,_,position->
                    val data = adapter.getItem(position) as HonorDataBean
                    var imageView: CertificationImagePopup? = null
                    // Cases are checked in order. A non-empty link wins and is shown; an empty
                    // download_url or credential_status "notpassing" does nothing; anything else
                    // shows src_url. The popup is only created and shown while the fragment has an
                    // activity.
                    when {
                        data.link.isNotEmpty() -> {
                            getActivity()?.let {
                                imageView = CertificationImagePopup(it, data.link)
                            }
                            imageView?.showAtLocation(this@CertificateFragment.recycler_view, Gravity.CENTER_VERTICAL, 0, 0)
                        }
                        data.download_url.isEmpty() -> {
                            // 无下载地址
                        }
                        data.credential_status == "notpassing" -> {
                            //不合格，未通过审核
                        }
                        else -> {
                            getActivity()?.let {
                                imageView = CertificationImagePopup(it, data.src_url)
                            }
                            imageView?.showAtLocation(this@CertificateFragment.recycler_view, Gravity.CENTER_VERTICAL, 0, 0)
                        }
                    }
                }

            }
        }
    }

    /**
     * Items with credential_status "notpassing" are never saved. From Android Q the work goes to
     * saveToMediaStore; below Q the file goes to AppConfig.storageDir().
     */
    private fun downloadHonorFile(boon: HonorDataBean) {
        if ("notpassing" == boon.credential_status) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveToMediaStore(boon)
            return
        }
        // The fixed host is prefixed to download_url. When download_url is empty, pdf_link is used
        // alone, so the empty check below only fires when both fields are empty.
        var finalUrl = "http://v1-www.peldavan.com" + boon.download_url
        if (TextUtils.isEmpty(boon.download_url)) {
            finalUrl = boon.pdf_link
        }
        if (TextUtils.isEmpty(finalUrl)) {
            showToast("学习证明不可下载")
            return
        }
        // A file already at the hashed path is reported as downloaded and not fetched again.
        val filePath = buildLocalFilePath(finalUrl)
        if (StorageUtils.exists(filePath)) {
            showToast("学习证明已下载,请去${AppConfig.storageDir()}目录下查看")
            return
        }
        loadingDialog?.show()
        // The download runs on the IO dispatcher, and the result is reported on Main, where the
        // dialog is dismissed.
        lifecycleScope.launch(Dispatchers.IO) {
            val ret = DownloadUtils.download(finalUrl, filePath)
            withContext(Dispatchers.Main) {
                loadingDialog?.dismiss()
                if (ret) showToast("学习证明已下载,请去${AppConfig.storageDir()}目录下查看")
                else showToast("学习证明下载失败")
            }
        }
    }

    /**
     * The query is cut off, the text from the last dot becomes the suffix, and the name is the
     * hash of the cut URL. Example: ".../a/b.png?t=1" becomes ".../a/b.png", giving
     * "<hashCode>.png" in the storage directory. With no dot at all the suffix is ".pdf". The
     * directory is created when missing.
     */
    private fun buildLocalFilePath(urlLink: String): String {
        var link = urlLink
        if (link.contains("?")) {
            link = link.substring(0, link.indexOf("?"))
        }
        val index = link.lastIndexOf(".")
        var suffix = ".pdf"
        if (index != -1) {
            suffix = link.substring(index, link.length)
        }
        val fileDir = File(AppConfig.storageDir())
        if (!fileDir.exists()) {
            fileDir.mkdirs()
        }
        val file = File(fileDir, "${link.hashCode()}$suffix")
        return file.absolutePath
    }

    /**
     * 0 means idle, 2 in progress, 5 saved and 6 failed by exception; it is reset to 0 after each
     * attempt.
     */
    var downloadState = 0
    fun saveToMediaStore(data: HonorDataBean) {
        // A second tap while a save is running only shows a toast.
        if (downloadState == 2) {
            showToastOnMain("下载中")
            return
        }
        loadingDialog?.show()
        downloadState = 2
        var url = "http://v1-www.peldavan.com" + data.download_url
        var fileName: String
        if (TextUtils.isEmpty(data.download_url)) {
            url = data.pdf_link
        }
        // Uses the same naming rule as buildLocalFilePath but keeps only the file name, since
        // MediaStoreUtils places it under Downloads.
        url.let {
            var link = it
            if (link.contains("?")) {
                link = link.substring(0, link.indexOf("?"))
            }
            val index = link.lastIndexOf(".")
            var suffix = ".pdf"
            if (index != -1) {
                suffix = link.substring(index, link.length)
            }
            fileName = "${link.hashCode()}$suffix"
        }
        lifecycleScope.launch(Dispatchers.IO) {
            val client = OkHttpClient()
            try {
                val request = Request.Builder().url(url).build()
                // A response that is not successful leaves downloadState at 2, so the finally
                // block reports a failure.
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        val inputStream = response.body!!.byteStream()
                        MediaStoreUtils.saveFile(
                            requireContext(),
                            inputStream,
                            Environment.DIRECTORY_DOWNLOADS,
                            fileName
                        )
                        downloadState = 5
                    }
                }
            } catch (e: IOException) {
                downloadState = 6
                e.printStackTrace()
            } catch (e: IllegalArgumentException) {
                downloadState = 6
                e.printStackTrace()
            } finally {
                // The finally block runs on every path, so the dialog closes and exactly one toast
                // is shown whatever the outcome.
                loadingDialog?.dismiss()
                if (downloadState == 5) {
                    showToastOnMain("学习证明已下载,请去${Environment.DIRECTORY_DOWNLOADS}/${AppConfig.folderName()}目录下查看")
                } else {
                    showToastOnMain("学习证明下载失败")
                }
                downloadState = 0
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog needs the activity, so it is created here; download calls made before this
        // point skip it.
        loadingDialog = LoadingDialog.create(requireActivity())
    }
}

/*
 * Shows the user's downloads as six tabs paged by a ViewPager2, with an edit toggle and a storage
 * summary. onCreate wires the pager, tabs and title bar, then starts ReaderSDK before calling
 * refreshStorageStat, which queries that SDK. Storage is shown in two passes: first on the main
 * thread from directory sizes, then updated from a background coroutine that adds the SDK's
 * offline and audio files.
 */
package com.solmevik.studyroom.ui.activity.download

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.studyroom.binding.MyDownloadBinding
import app.version.AppConfig
import app.version.FileSizeUtils
import app.version.StorageUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solmevik.commonbusiness.base.BaseActivity
import com.solmevik.studyroom.ui.adapter.DownloadPagerAdapter
import com.solmevik.studyroom.viewmodel.MyDownloadActivityViewModel
import com.taldeno.jz_reader_sdk.ReaderSDK
import app.user.UserManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//我的下载
@Route(path = "/studyroom/myDownloadActivity")
class MyDownloadActivity : BaseActivity() {
    private val viewModel: MyDownloadActivityViewModel by viewModels()
    private lateinit var binding: MyDownloadBinding
    /**
     * Built lazily on first access in onCreate, once the activity exists to host the pager's
     * pages.
     */
    private val adapter by lazy { DownloadPagerAdapter(this) }
    private val tabTitles = arrayOf("课程", "音频课", "电子书", "有声书", " 文章", "期刊")

    /**
     * Indexes tabTitles directly, so the adapter must not report more than six pages.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = tabTitles[position]
    }

    private fun toggleEditMode(view: View) {
        // A null state counts as false, so the first tap always turns edit mode on.
        viewModel.downloadState.value = !(viewModel.downloadState.value ?: false)
        binding.commonTitle.setRight_text(if (viewModel.downloadState.value == true) "完成" else "编辑")
    }

    private fun refreshStorageStat() {
        val storageSpace = StorageUtils.getStorageSpaceBytes(AppConfig.rootPath)
        // Element 0 of the returned array is read as the free bytes.
        val totalFreeSize = storageSpace[0]
        var totalUsedSize = 0L
        val downloadSize = FileSizeUtils.directorySize(File(AppConfig.downloadPath))
        totalUsedSize += downloadSize
        val cacheSize = FileSizeUtils.directorySize(File(AppConfig.cachePath))
        totalUsedSize += cacheSize
        // A provisional figure that covers only the download and cache folders; the coroutine
        // below overwrites it with the full total.
        binding.activityDownloadStorageUsed.text = "已用:" + FileSizeUtils.formatSize(totalUsedSize)
        binding.activityDownloadStorageFree.text = "剩余容量:" + FileSizeUtils.formatSize(totalFreeSize)
        
        // 在协程中计算离线内容和音频课程文件大小
        lifecycleScope.launch(Dispatchers.IO) {
            var offlineTotalSize = 0L
            var audioTotalSize = 0L
            
            // 计算离线内容文件大小
            val offlineFilesList = ReaderSDK.getAllDownloadedOfflineFiles(this@MyDownloadActivity)
            // Offline entries are grouped by module, so sizes are summed across every file inside
            // each group.
            offlineFilesList.forEach { moduleFileInfo ->
                moduleFileInfo.files.forEach { offlineFileInfo ->
                    offlineTotalSize += offlineFileInfo.fileSizeBytes
                }
            }
            
            // 计算音频课程文件大小
            val audioFilesList = ReaderSDK.getAllDownloadedAudioFiles(this@MyDownloadActivity)
            audioFilesList.forEach { moduleFileInfo ->
                audioTotalSize += moduleFileInfo.fileSizeBytes
            }
            
            // 将所有大小相加
            val allUsedBytes = totalUsedSize + offlineTotalSize + audioTotalSize
            
            // 切换到主线程更新UI
            withContext(Dispatchers.Main) {
                // The IO work can finish after the user leaves, so the label is only touched while
                // the activity is still alive.
                if (!isFinishing && !isDestroyed) {
                    binding.activityDownloadStorageUsed.text = "已用:" + FileSizeUtils.formatSize(allUsedBytes)
                }
            }
        }
    }

    private fun initReader() {
        // 初始化 ReaderSDK
        // The reader's host is the setting the e-book detail reads: reader_base_url, or the system property reader.base.url
        val readerHost = System.getProperty("reader.base.url") ?: getString(com.solmevik.R.string.reader_base_url)
        // The path is appended without a separator, so readerHost needs a trailing slash to form a
        // valid API base.
        ReaderSDK.setEnvironmentBaseUrls("${readerHost}dky-kezhi/api/", readerHost)
        if (AppConfig.debugEnabled) {
            ReaderSDK.useTestEnvironment()
        } else {
            ReaderSDK.useFormalEnvironment()
        }
        
        ReaderSDK.init(
            context = this,
            appId = "1",
            uniquke = UserManager.getUserId(),
            nickName = UserManager.getUserInfo()?.name,
            token = "YOUR_SECRET_KEY",
            headers = mapOf(
                "Authorization" to UserManager.getAuthorization(),
                "Authorization2" to UserManager.getAuthorization2()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyDownloadBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewPager2.adapter = adapter
        // Passing true re-runs configureTab whenever the adapter's data changes.
        TabLayoutMediator(binding.tabLayout, binding.viewPager2, true) { tab: TabLayout.Tab, position: Int ->
          configureTab(tab, position)
        }.attach()
        binding.commonTitle.setOnLeftClickListener { finish() }
        binding.commonTitle.setOnRightTextClickListener { view: View -> toggleEditMode(view) }
        
        // 初始化 ReaderSDK
        initReader()
        
        // Called after initReader so the ReaderSDK file queries run against an initialized SDK.
        refreshStorageStat()
    }
}

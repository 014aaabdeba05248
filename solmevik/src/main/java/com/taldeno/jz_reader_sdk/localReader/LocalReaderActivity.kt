/*
 * Runs a local EPUB or PDF reader: a WebView loads a bundled or resolved H5 page and talks to
 * native code through a ReaderBridge. onCreate reads the intent extras and settles the media type.
 * It then gets unique and nickname from the extras or from a blocking dialog and stores them in
 * LocalReaderSyncManager. continueInitialization then chooses one of three sources: a given file
 * path, a sandbox folder found by externalId, or the system file picker. Each source ends in
 * initializeReader, which starts ReaderSDK, builds the WebView, wires the bridge and loads the
 * hash-routed reader URL; book and directory records go to LocalReaderDatabase on IO coroutines,
 * and pause and resume both trigger an offline sync.
 */
package com.taldeno.jz_reader_sdk.localReader

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.js.ReaderBridge
import com.taldeno.jz_reader_sdk.js.ReaderChromeClient
import com.taldeno.jz_reader_sdk.js.ReaderWebViewClient
import com.taldeno.jz_reader_sdk.localReader.database.LocalReaderDatabase
import com.taldeno.jz_reader_sdk.localReader.database.entity.OfflineBook
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension
import com.taldeno.jz_reader_sdk.ui.base.enableReaderEdgeToEdge
import com.taldeno.jz_reader_sdk.ui.base.setReaderSystemBarsVisible
import com.taldeno.jz_reader_sdk.view.SystemReaderWebView
import java.io.File
import java.io.FileOutputStream
import java.net.URLEncoder
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 离线 Reader Activity（WebView + JS Bridge，与 SDK H5 交互）。
 */
class LocalReaderActivity : AppCompatActivity() {

    /**
     * Intent extra keys; onCreate also accepts the alternative names uniquke and nickName for the
     * first two.
     */
    companion object {
        private const val TAG = "LocalReader"
        const val EXTRA_UNIQUE = "unique"
        const val EXTRA_NICKNAME = "nickname"
        const val EXTRA_BASE_HOST = "baseHost"
        const val EXTRA_BASE_API_HOST = "baseApiHost"
    }

    /**
     * Created only in initializeReader, so any path that never reaches it leaves this
     * uninitialized; onBackPressed and onDestroy check isInitialized for that reason.
     */
    private lateinit var webView: SystemReaderWebView
    /**
     * Either a plain filesystem path or, after loadFromSandbox, the local file URI of a sandbox
     * book folder.
     */
    private var filePath: String? = null
    private var externalId: String? = null
    /**
     * Always "epub" or "pdf"; it picks the H5 route in loadBook and adds the -Pdf suffix in
     * getDirectoryExternalId.
     */
    private var mediaType: String = "epub"
    /**
     * Last navbar visibility reported by the bridge, restored in onResume after onPause forced the
     * bars visible.
     */
    private var readerSystemBarsVisible: Boolean = false
    /**
     * Kept so ensureDirectoryInitialized can reach the bridge's listener; it stays null until
     * setupWebView runs.
     */
    private var currentBridge: ReaderBridge? = null

    /**
     * Registered while the activity is constructed, as the Activity Result API requires; only
     * RESULT_OK with a data Uri is handled, so cancelling the picker leaves the activity as it is.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.data?.let { uri ->
                handleSelectedFile(uri)
            }
        }
    }

    /**
     * The externalId suffix wins first, compared case-insensitively, e.g. "B1-pdf" gives pdf with
     * no disk access. Otherwise a non-empty "<normalized>-Pdf" sandbox folder is preferred over a
     * non-empty "-Epub" one, and epub is the default. If anything throws, only the suffix rule is
     * applied again.
     */
    private fun detectMediaTypeFromSandbox(externalId: String): String {
        return try {
            val normalizedExternalId = LocalReaderExtension.normalizeExternalId(externalId)
            if (externalId.endsWith("-Epub", ignoreCase = true)) {
                Log.d(TAG, "根据 externalId 后缀检测到 EPUB: $externalId")
                return "epub"
            }
            if (externalId.endsWith("-Pdf", ignoreCase = true)) {
                Log.d(TAG, "根据 externalId 后缀检测到 PDF: $externalId")
                return "pdf"
            }
            val sandboxRoot = LocalReaderExtension.getOfflineSandboxRoot(this)
            val pdfDir = File(sandboxRoot, "$normalizedExternalId-Pdf")
            val epubDir = File(sandboxRoot, "$normalizedExternalId-Epub")
            when {
                // listFiles returns null for unreadable folders; comparing with true treats that
                // like an empty folder.
                pdfDir.isDirectory && pdfDir.listFiles()?.isNotEmpty() == true -> {
                    Log.d(TAG, "检测到沙盒 PDF 资源: $pdfDir")
                    "pdf"
                }
                epubDir.isDirectory && epubDir.listFiles()?.isNotEmpty() == true -> {
                    Log.d(TAG, "检测到沙盒 EPUB 资源: $epubDir")
                    "epub"
                }
                else -> {
                    Log.w(TAG, "未检测到沙盒资源，默认使用 EPUB: $externalId")
                    "epub"
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "检测媒体类型失败: $externalId, ${e.message}", e)
            if (!externalId.endsWith("-Epub", ignoreCase = true) && externalId.endsWith("-Pdf", ignoreCase = true)) "pdf" else "epub"
        }
    }

    /**
     * Only the file extension counts, case-insensitively: "/a/book.PDF" gives pdf, while null,
     * blank or any other extension gives epub.
     */
    private fun detectMediaTypeFromPath(filePath: String?): String {
        if (filePath.isNullOrBlank()) return "epub"
        return when (File(filePath).extension.lowercase()) {
            "pdf" -> "pdf"
            "epub" -> "epub"
            else -> "epub"
        }
    }

    /**
     * Also recognises sandbox folder names ending in -pdf or -epub, so "/x/B1-Pdf" gives pdf
     * although the folder has no extension. Only "pdf" or "epub" is ever returned.
     */
    private fun detectMediaTypeFromPathOrFolder(filePath: String?): String {
        if (filePath.isNullOrBlank()) return "epub"
        val lowerPath = filePath.lowercase()
        val fileName = File(filePath).name.lowercase()
        if (lowerPath.endsWith(".pdf") || fileName.endsWith("-pdf")) return "pdf"
        if (lowerPath.endsWith(".epub") || fileName.endsWith("-epub")) return "epub"
        return when (File(filePath).extension.lowercase()) {
            "pdf" -> "pdf"
            "epub" -> "epub"
            else -> "epub"
        }
    }

    /**
     * Copies nothing: it drops a trailing "-Epub" (5 characters) from the id and returns the local
     * file URI of "<id>-Epub" under the sandbox root, or null when that folder is missing.
     */
    private fun copyAssetsEpubToLocal(): String? {
        return try {
            val assetExternalId = (externalId ?: "P00001-01-978-7-121-22676-2").let {
                if (it.endsWith("-Epub", ignoreCase = true)) it.dropLast(5) else it
            }
            val sandboxRoot = LocalReaderExtension.getOfflineSandboxRoot(this)
            val epubDir = File(sandboxRoot, "$assetExternalId-Epub")
            if (!epubDir.isDirectory) return null
            val filePath = LocalReaderExtension.toLocalFileUri(epubDir.absolutePath)
            Log.d(TAG, "沙盒 EPUB 路径: $filePath")
            filePath
        } catch (e: Exception) {
            Log.e(TAG, "获取沙盒 EPUB 路径失败: ${e.message}", e)
            null
        }
    }

    /**
     * Same as the EPUB variant, but strips a trailing "-Pdf" (4 characters) and looks for the
     * "<id>-Pdf" folder.
     */
    private fun copyAssetsPdfToLocal(): String? {
        return try {
            val assetExternalId = (externalId ?: "P00230-01-9787564929626").let {
                if (it.endsWith("-Pdf", ignoreCase = true)) it.dropLast(4) else it
            }
            val sandboxRoot = LocalReaderExtension.getOfflineSandboxRoot(this)
            val pdfDir = File(sandboxRoot, "$assetExternalId-Pdf")
            if (!pdfDir.isDirectory) return null
            val filePath = LocalReaderExtension.toLocalFileUri(pdfDir.absolutePath)
            Log.d(TAG, "沙盒 PDF 路径: $filePath")
            filePath
        } catch (e: Exception) {
            Log.e(TAG, "获取沙盒 PDF 路径失败: ${e.message}", e)
            null
        }
    }

    /**
     * Runs in its own IO scope, not tied to the activity lifecycle, and reads the externalId field
     * when the coroutine runs. An existing record only gets a new filePath and updateTime; its
     * other fields are kept.
     */
    private fun saveBookToDatabase(filePath: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val database = LocalReaderDatabase.getDatabase(this@LocalReaderActivity)
                val externalId = externalId ?: generateExternalIdFromPath(filePath)
                val title = File(filePath).nameWithoutExtension
                val existingBook = database.getBookByExternalId(externalId)
                if (existingBook == null) {
                    // New record: the title is the file name without its extension, mediaType is
                    // also read from the field when the coroutine runs, and create and update
                    // times are both set to now.
                    database.insertBook(
                        OfflineBook(
                            externalId,
                            title,
                            null,
                            null,
                            null,
                            null,
                            filePath,
                            mediaType,
                            null,
                            System.currentTimeMillis(),
                            System.currentTimeMillis()
                        )
                    )
                    Log.d(TAG, "书籍已保存到数据库: $externalId")
                } else {
                    database.updateBook(
                        existingBook.copy(
                            filePath = filePath,
                            updateTime = System.currentTimeMillis()
                        )
                    )
                    Log.d(TAG, "书籍信息已更新: $externalId")
                }
            } catch (e: Exception) {
                Log.e(TAG, "保存书籍到数据库失败: ${e.message}", e)
            }
        }
    }

    /**
     * Depends only on the file name, so equal names in different folders share an id: "a.epub"
     * gives "local_97". A negative hash keeps its minus sign.
     */
    private fun generateExternalIdFromPath(filePath: String): String {
        val file = File(filePath)
        val nameWithoutExt = file.nameWithoutExtension
        return "local_${nameWithoutExt.hashCode()}"
    }

    /**
     * Resolves the picked Uri to a path, takes the media type from its extension, and prefers an
     * externalId already stored for that path over the current one. It then saves the record in
     * the background and starts the reader only when LocalReaderSyncManager already holds a
     * non-blank unique and nickname. A null path or any exception closes the activity.
     */
    private fun handleSelectedFile(uri: Uri) {
        try {
            val filePath = getFilePathFromUri(uri)
            if (filePath != null) {
                this@LocalReaderActivity.filePath = filePath
                mediaType = detectMediaTypeFromPath(filePath)
                try {
                    val database = LocalReaderDatabase.getDatabase(this)
                    val book = database.getBookByFilePath(filePath)
                    // The database lookup runs on the calling thread; if it throws, the catch
                    // below keeps the current id or falls back to one derived from the name.
                    externalId = book?.externalId ?: externalId ?: generateExternalIdFromPath(filePath)
                } catch (e: Exception) {
                    externalId = externalId ?: generateExternalIdFromPath(filePath)
                }
                saveBookToDatabase(filePath)
                val unique = LocalReaderSyncManager.unique ?: ""
                val nickname = LocalReaderSyncManager.nickname ?: ""
                if (unique.isNotBlank() && nickname.isNotBlank()) {
                    initializeReader(unique, nickname)
                }
            } else {
                Log.e(TAG, "无法获取文件路径")
                finish()
            }
        } catch (e: Exception) {
            Log.e(TAG, "处理文件失败: ${e.message}", e)
            finish()
        }
    }

    /**
     * Returns uri.path directly when it already names an existing file; otherwise it copies the
     * stream into "books/" under the app's external files directory and returns that copy. A file
     * of the same name there is overwritten, and a null stream yields null.
     */
    private fun getFilePathFromUri(uri: Uri): String? {
        return try {
            val path = uri.path
            if (path != null && File(path).exists()) return path
            contentResolver.openInputStream(uri)?.use { input ->
                // 只取最后一级文件名，避免写出 books 目录之外
                val fileName = File(uri.lastPathSegment ?: "book.epub").name
                val file = File(getExternalFilesDir(null), "books/$fileName")
                file.parentFile?.mkdirs()
                FileOutputStream(file).use { output -> input.copyTo(output) }
                file.absolutePath
            }
        } catch (e: Exception) {
            Log.e(TAG, "获取文件路径失败: ${e.message}", e)
            null
        }
    }

    /**
     * The MIME filter lets the picker offer only EPUB files; if no activity can handle the intent,
     * the reader closes.
     */
    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "application/epub+zip"
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        try {
            filePickerLauncher.launch(intent)
        } catch (e: Exception) {
            Log.e(TAG, "打开文件选择器失败: ${e.message}", e)
            finish()
        }
    }

    /**
     * Must run after webView is assigned; it sets currentBridge before ensureDirectoryInitialized
     * is called at the end, because that method returns early without it.
     */
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    private fun setupWebView() {
        val bridge = ReaderBridge(webView)
        bridge.onNavbarVisibilityChanged = { visible ->
            readerSystemBarsVisible = visible
            setReaderSystemBarsVisible(visible)
        }
        currentBridge = bridge
        webView.visibility = View.VISIBLE
        // The root given to the WebView client is the resolved offline book root, or else the book
        // file's parent folder; it stays null when no path is set.
        val offlineBookRoot = filePath?.takeIf { it.isNotBlank() }?.let {
            LocalReaderExtension.resolveOfflineBookRoot(it)?.absolutePath
                ?: File(it).parentFile?.absolutePath
        }
        webView.webChromeClient = ReaderChromeClient(this)
        webView.webViewClient = ReaderWebViewClient(
            this,
            offlineBookRoot,
            {},
            { ensureDirectoryInitialized() },
            {}
        )
        // The same bridge object is exposed to page scripts under two global names, so either name
        // reaches the same methods.
        webView.addJavascriptInterface(bridge, "Android")
        webView.addJavascriptInterface(bridge, "AndroidReader")
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.isFocusable = true
        webView.isFocusableInTouchMode = true
        webView.requestWebViewFocus()
        // The listener gets the directory id (with -Pdf added for PDFs), not the raw externalId.
        val listener = LocalReaderBridgeListener(
            context = this,
            externalId = getDirectoryExternalId(),
            mediaType = mediaType,
            filePath = filePath
        )
        bridge.listener = listener
        ensureDirectoryInitialized()
    }

    /**
     * Asks the listener to fetch the resource directory only when the database has no directory
     * rows for this id and user; the callback result is ignored. It does nothing for a blank id or
     * before the bridge and its listener exist.
     */
    private fun ensureDirectoryInitialized() {
        val dirExtId = getDirectoryExternalId()
        if (dirExtId.isBlank()) return
        val bridge = currentBridge ?: return
        val listener = bridge.listener ?: return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val db = LocalReaderDatabase.getDatabase(this@LocalReaderActivity)
                val unique = LocalReaderSyncManager.unique ?: ""
                val existing = db.getDirectoryItemsByExternalId(dirExtId, unique)
                if (existing.isEmpty()) {
                    listener.getResourceDirectory(dirExtId, false) { _ -> }
                }
            } catch (e: Exception) {
                Log.e(TAG, "ensureDirectoryInitialized: ${e.message}", e)
            }
        }
    }

    /**
     * For a PDF whose id lacks the suffix, returns the normalized id plus "-Pdf"; EPUB ids and ids
     * already ending in -Pdf are returned unchanged.
     */
    private fun getDirectoryExternalId(): String {
        val base = externalId ?: generateExternalIdFromPath(filePath ?: "")
        return if (mediaType.equals("pdf", ignoreCase = true) && !base.endsWith("-Pdf", ignoreCase = true)) {
            "${LocalReaderExtension.normalizeExternalId(base)}-Pdf"
        } else base
    }

    /**
     * Order matters: the SDK is set up before the WebView is made, and the WebView is the content
     * view and has its bridge before loadBook runs. Each call replaces the content with a new
     * WebView.
     */
    private fun initializeReader(unique: String, nickname: String) {
        Log.d(TAG, "initializeReader: unique=$unique, nickname=$nickname")
        ReaderSDK.init(
            this,
            "1",
            unique,
            nickname,
            "YOUR_READER_SECRET",
            mapOf(
                "Content-Type" to "application/json",
                "User-Agent" to "ReaderSDK/1.0"
            )
        )
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
        webView = SystemReaderWebView(this)
        setContentView(webView)
        setupWebView()
        loadBook()
    }

    /**
     * Builds "<h5Url>#/<route>?externalId=<id>&isOnline=0", e.g. epub with id "local_97" gives
     * "#/epubReader?externalId=local_97&isOnline=0". The id is URL-encoded, and nothing loads
     * without a filePath.
     */
    private fun loadBook() {
        val path = filePath ?: return
        val extId = externalId ?: generateExternalIdFromPath(path)
        val routePath = if (mediaType.lowercase() == "pdf") "pdfReader" else "epubReader"
        val h5Url = LocalReaderExtension.getLocalReaderH5Url(
            filePath = path,
            fallbackH5Url = "file:///android_asset/h5_release/index.html"
        )
        val url = "$h5Url#/$routePath?externalId=${URLEncoder.encode(extId, "UTF-8")}&isOnline=0"
        Log.d(TAG, "加载本地书籍: filePath=$path, mediaType=$mediaType, externalId=$extId")
        Log.d(TAG, "加载本地 H5 URL: $url")
        webView.loadUrl(url)
    }

    /**
     * Uses the sandbox folder for the current media type as filePath; if none is found or anything
     * throws, it falls back to the file picker.
     */
    private fun loadFromSandbox(unique: String, nickname: String) {
        try {
            val sandboxPath = if (mediaType.equals("pdf", ignoreCase = true)) {
                copyAssetsPdfToLocal()
            } else {
                copyAssetsEpubToLocal()
            }
            if (sandboxPath != null) {
                filePath = sandboxPath
                if (externalId.isNullOrBlank()) {
                    externalId = if (mediaType.equals("pdf", ignoreCase = true)) {
                        "P00230-01-9787564929626"
                    } else {
                        "P00001-01-978-7-121-22676-2"
                    }
                }
                saveBookToDatabase(sandboxPath)
                initializeReader(unique, nickname)
            } else {
                Log.e(TAG, "沙盒中未找到 $mediaType 书籍: $externalId")
                openFilePicker()
            }
        } catch (e: Exception) {
            Log.e(TAG, "从沙盒加载书籍失败: ${e.message}", e)
            openFilePicker()
        }
    }

    /**
     * Non-cancelable, so the user must confirm or cancel; cancel finishes the activity. Confirming
     * with a blank unique or nickname shows a toast and reopens the dialog prefilled with what was
     * typed.
     */
    private fun showUserInputDialog(
        unique: String?,
        nickname: String?,
        baseHost: String?,
        baseApiHost: String?,
        onConfirm: (unique: String?, nickname: String?, baseHost: String?, baseApiHost: String?) -> Unit
    ) {
        val uniqueInput = EditText(this).apply {
            setText(unique)
            hint = "请输入 unique（必填）"
            inputType = InputType.TYPE_CLASS_TEXT
        }
        val nicknameInput = EditText(this).apply {
            setText(nickname)
            hint = "请输入 nickname（必填）"
            inputType = InputType.TYPE_CLASS_TEXT
        }
        val baseHostInput = EditText(this).apply {
            // Host fields are prefilled with defaults when no value was passed; whatever is in
            // them, including an empty string, is handed on trimmed.
            setText(baseHost ?: "http://develop.reader.example:50222/h5/")
            hint = "请输入 H5 地址（可选）"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
        }
        val baseApiHostInput = EditText(this).apply {
            setText(baseApiHost ?: "http://develop.reader.example:8078/")
            hint = "请输入后台 API 地址（可选）"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
        }
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(50, 40, 50, 10)
            addView(uniqueInput, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(0, 0, 0, 20) })
            addView(nicknameInput, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(0, 0, 0, 20) })
            addView(baseHostInput, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { setMargins(0, 0, 0, 20) })
            addView(baseApiHostInput, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ))
        }
        AlertDialog.Builder(this)
            .setTitle("离线阅读用户信息")
            .setMessage("请输入 unique 和 nickname，用于数据同步")
            .setView(layout)
            .setPositiveButton("确定") { _, _ ->
                val u = uniqueInput.text?.toString()?.trim()
                val n = nicknameInput.text?.toString()?.trim()
                val h = baseHostInput.text?.toString()?.trim()
                val a = baseApiHostInput.text?.toString()?.trim()
                if (u.isNullOrBlank() || n.isNullOrBlank()) {
                    Toast.makeText(this, "unique 和 nickname 不能为空", Toast.LENGTH_SHORT).show()
                    showUserInputDialog(u, n, h, a, onConfirm)
                } else {
                    Log.d(TAG, "用户输入: unique=$u, nickname=$n, baseHost=$h, baseApiHost=$a")
                    onConfirm(u, n, h, a)
                }
            }
            .setNegativeButton("取消") { _, _ -> finish() }
            .setCancelable(false)
            .show()
    }

    /**
     * Back first walks the WebView's page history and leaves the activity only when there is none
     * or no WebView yet.
     */
    override fun onBackPressed() {
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The mediaType extra takes priority, then sandbox detection by externalId, then the path
     * extension. After that, a non-blank filePath replaces it with the path- or folder-based type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableReaderEdgeToEdge()
        setReaderSystemBarsVisible(false)
        filePath = intent.getStringExtra("filePath")
        externalId = intent.getStringExtra("externalId")
        mediaType = intent.getStringExtra("mediaType")
            ?: externalId?.takeIf { it.isNotBlank() }?.let { detectMediaTypeFromSandbox(it) }
            ?: detectMediaTypeFromPath(filePath)
        filePath?.takeIf { it.isNotBlank() }?.let {
            val pathMediaType = detectMediaTypeFromPathOrFolder(it)
            if (pathMediaType == "pdf" || pathMediaType == "epub") {
                mediaType = pathMediaType
                Log.d(TAG, "按路径覆盖 mediaType: $mediaType, filePath=$filePath")
            }
        }
        // 也接受拼写为 uniquke / nickName 的参数名
        val unique = intent.getStringExtra(EXTRA_UNIQUE) ?: intent.getStringExtra("uniquke")
        val nickname = intent.getStringExtra(EXTRA_NICKNAME) ?: intent.getStringExtra("nickName")
        val baseHost = intent.getStringExtra(EXTRA_BASE_HOST) ?: intent.getStringExtra("baseHost")
        val baseApiHost = intent.getStringExtra(EXTRA_BASE_API_HOST) ?: intent.getStringExtra("baseApiHost")
        // With both user fields present, the hosts and user are stored at once; otherwise the
        // dialog collects them first and initialization continues only from its confirm callback.
        if (unique.isNullOrBlank() || nickname.isNullOrBlank()) {
            showUserInputDialog(unique, nickname, baseHost, baseApiHost) { u, n, h, a ->
                val confirmedUnique = u.orEmpty()
                val confirmedNickname = n.orEmpty()
                if (confirmedUnique.isNotBlank() && confirmedNickname.isNotBlank()) {
                    LocalReaderSyncManager.setUserAndHosts(confirmedUnique, confirmedNickname, h, a)
                    continueInitialization(confirmedUnique, confirmedNickname)
                } else {
                    finish()
                }
            }
        } else {
            LocalReaderSyncManager.setUserAndHosts(unique, nickname, baseHost, baseApiHost)
            continueInitialization(unique, nickname)
        }
    }

    /**
     * An externalId stored for the given file path replaces the intent's one. Then a file path
     * starts the reader directly, an externalId alone goes through the sandbox, and having neither
     * opens the picker.
     */
    private fun continueInitialization(unique: String, nickname: String) {
        Log.d(TAG, "continueInitialization: unique=$unique, nickname=$nickname")
        filePath?.takeIf { it.isNotBlank() }?.let { path ->
            try {
                // Runs on the main thread; a failure is only logged and the intent's externalId is
                // kept.
                LocalReaderDatabase.getDatabase(this).getBookByFilePath(path)?.externalId?.let { id ->
                    externalId = id
                    Log.d(TAG, "按 filePath 解析 externalId: $id")
                }
            } catch (e: Exception) {
                Log.w(TAG, "按 filePath 解析 externalId 失败: ${e.message}")
            }
        }
        when {
            !filePath.isNullOrBlank() -> initializeReader(unique, nickname)
            !externalId.isNullOrBlank() -> loadFromSandbox(unique, nickname)
            else -> openFilePicker()
        }
    }

    /**
     * The WebView exists only if initializeReader ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::webView.isInitialized) webView.destroy()
    }

    override fun onPause() {
        // System bars are made visible before leaving so other screens do not inherit the hidden
        // state.
        setReaderSystemBarsVisible(true)
        super.onPause()
        // Syncing on both pause and resume pushes offline data whenever the reader goes to or from
        // the background.
        LocalReaderSyncManager.syncAllOfflineDataToBackend(this, null)
    }

    override fun onResume() {
        super.onResume()
        setReaderSystemBarsVisible(readerSystemBarsVisible)
        LocalReaderSyncManager.syncAllOfflineDataToBackend(this, null)
    }
}

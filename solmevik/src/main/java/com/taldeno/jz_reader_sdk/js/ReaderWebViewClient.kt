package com.taldeno.jz_reader_sdk.js

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.taldeno.jz_reader_sdk.debug.ReaderDiagLog
import com.taldeno.jz_reader_sdk.localReader.extension.LocalReaderExtension

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream

/**
 * 自定义 WebViewClient，拦截 file:// 请求并自动注入样式
 */
class ReaderWebViewClient(
    private val context: Context? = null,
    private val sandboxBasePath: String? = null,
    private val onLoadStarted: (() -> Unit)? = null,
    private val onLoadFinished: (() -> Unit)? = null,
    private val onFatal: (() -> Unit)? = null
) : WebViewClient() {

    /**
     * 从 file:// URL 推断本书根目录：优先取到 -Epub-offline 目录为止，否则取文件所在目录。
     */
    private fun extractBookRootFromFileUrl(url: String): String? {
        var path = url.substringBefore("?")
        if (!path.startsWith("file://")) return null
        path = path.substringAfter("file://")
        if (path.startsWith("//")) path = path.drop(1)
        // Doubled separators are collapsed so that the marker scan and the parent-directory cut
        // below see single slashes.
        path = path.replace("//", "/")
        if (path.isBlank()) return null

        val offlineMarker = "-Epub-offline/"
        // This is a case-insensitive scan for the marker. When the path is shorter than the
        // marker, the range is empty and control falls through to the parent-directory rule.
        for (i in 0..path.length - offlineMarker.length) {
            if (path.substring(i, i + offlineMarker.length).equals(offlineMarker, ignoreCase = true)) {
                // The trailing slash of the marker is dropped, so the root is the -Epub-offline
                // directory itself.
                return path.substring(0, i + offlineMarker.length - 1)
            }
        }

        // Without the marker, the file's parent directory is used. "/a.png" gives a blank string
        // and therefore null.
        return path.substringBeforeLast("/").takeIf { it.isNotBlank() }
    }

    /**
     * Picks out a file URL for /storage that is embedded somewhere inside a larger URL, so
     * prefixes before it are discarded.
     */
    private fun extractEmbeddedFileUrl(url: String): String {
        if (url.isBlank()) return url
        // Every occurrence of "undefined" is removed, not just the first.
        val sanitized = if (url.contains("undefined")) url.replace("undefined", "") else url
        if (!sanitized.startsWith("file:")) return sanitized
        // The three-slash form is preferred. If neither form occurs, both lookups give null and
        // the cleaned URL is returned unchanged.
        val startIndex = sanitized.indexOf("file:///storage").takeIf { it >= 0 }
            ?: sanitized.indexOf("file://storage").takeIf { it >= 0 }
        if (startIndex == null || startIndex < 0) return sanitized
        var candidate = sanitized.substring(startIndex)
        if (candidate.startsWith("file://") && !candidate.startsWith("file:///") && candidate.length > 7) {
            candidate = "file:///" + candidate.substringAfter("file://")
        }
        return candidate
    }

    /**
     * 根据文件路径扩展名获取MIME类型
     */
    private fun getMimeTypeFromPath(path: String): String {
        // Compares suffixes ignoring case, and the first matching branch wins. Unknown extensions
        // fall back to application/octet-stream. The result also decides, in tryLoadFileFromPath,
        // whether a text encoding is passed.
        return when {
            path.endsWith(".pdf", ignoreCase = true) -> "application/pdf"
            path.endsWith(".xhtml", ignoreCase = true) == true || path.endsWith(".html", ignoreCase = true) == true -> "text/html"
            path.endsWith(".css", ignoreCase = true) == true -> "text/css"
            path.endsWith(".js", ignoreCase = true) == true -> "application/javascript"
            path.endsWith(".json", ignoreCase = true) == true -> "application/json"
            path.endsWith(".jpg", ignoreCase = true) == true || path.endsWith(".jpeg", ignoreCase = true) == true -> "image/jpeg"
            path.endsWith(".png", ignoreCase = true) == true -> "image/png"
            path.endsWith(".gif", ignoreCase = true) == true -> "image/gif"
            path.endsWith(".webp", ignoreCase = true) == true -> "image/webp"
            path.endsWith(".svg", ignoreCase = true) == true -> "image/svg+xml"
            path.endsWith(".xml", ignoreCase = true) == true -> "application/xml"
            path.endsWith(".opf", ignoreCase = true) == true -> "application/oebps-package+xml"
            path.endsWith(".ncx", ignoreCase = true) == true -> "application/x-dtbncx+xml"
            path.endsWith(".woff", ignoreCase = true) == true -> "font/woff"
            path.endsWith(".woff2", ignoreCase = true) == true -> "font/woff2"
            path.endsWith(".ttf", ignoreCase = true) == true -> "font/ttf"
            else -> "application/octet-stream"
        }
    }

    /**
     * 尝试从指定的文件路径加载文件
     * @param path file:// URL 格式的路径
     * @return WebResourceResponse 如果找到文件，否则返回null
     */
    private fun tryLoadFileFromPath(
        path: String
    ): WebResourceResponse? {
        // 提取不带 file:// 的路径（去掉查询参数）
        var cleanPath = path.substringBefore("?")
        // Non-file URLs give null so that callers move on to their next strategy.
        if (!cleanPath.startsWith("file://")) {
            return null
        }
        
        var filePathWithoutScheme = cleanPath.substringAfter("file://")
        if (filePathWithoutScheme.startsWith("//")) {
            filePathWithoutScheme = filePathWithoutScheme.drop(1)
        }
        if (filePathWithoutScheme.isNotEmpty() && !filePathWithoutScheme.startsWith("/")) {
            filePathWithoutScheme = "/$filePathWithoutScheme"
        }
        if (filePathWithoutScheme.isBlank()) {
            return null
        }
        
        // 准备要尝试的路径列表
        val pathsToTry = mutableListOf<String>()
        
        // 常见子目录前缀（EPUB 资源在 OPS 下）
        val commonResourceDirs = listOf("/images/", "/text/", "/styles/", "/fonts/", "/css/")
        
        // 策略 0: .../xxx-Epub-offline/{相对路径} 先尝试 .../xxx-Epub-offline/xxx-Epub/OPS/{相对路径}（及目录名首字母大写）
        if (filePathWithoutScheme.contains("-Epub-offline/", ignoreCase = true) &&
            commonResourceDirs.any { filePathWithoutScheme.contains(it, ignoreCase = true) }) {
            // Example: "/storage/x/Book-Epub-offline/images/a.png" gives bookRoot
            // "/storage/x/Book-Epub-offline", resourceRelative "images/a.png" and bookFolderName
            // "Book-Epub". That produces
            // "/storage/x/Book-Epub-offline/Book-Epub/OPS/images/a.png", then the same path with
            // "Images/".
            val offlineDirMarker = "-Epub-offline/"
            val markerIdx = filePathWithoutScheme.indexOf(offlineDirMarker, ignoreCase = true)
            // bookRoot 不含末尾的 '/'
            val bookRoot = filePathWithoutScheme.substring(0, markerIdx + offlineDirMarker.length - 1)
            val afterMarker = filePathWithoutScheme.substring(markerIdx + offlineDirMarker.length)
            val resourceRelative = afterMarker.trimStart('/')
            val parentDir = bookRoot.lastIndexOf('/').let { if (it < 0) 0 else it + 1 }
            val offlineDirName = bookRoot.substring(parentDir)
            if (offlineDirName.endsWith("-Epub-offline", ignoreCase = true)) {
                val bookFolderName = offlineDirName.removeSuffix("-offline").trimEnd('-')
                val epubPath = (bookRoot + "/" + bookFolderName + "/OPS/" + resourceRelative).replace("//", "/")
                pathsToTry.add(epubPath)
                val resourceDir = resourceRelative.substringBefore('/')
                if (resourceDir.isNotEmpty()) {
                    val candCap = resourceDir.replaceFirstChar { it.uppercaseChar() }
                    // resourceDir is the leading segment of resourceRelative, so replaceFirst
                    // capitalises that leading directory.
                    val epubPathCap = (bookRoot + "/" + bookFolderName + "/OPS/" + resourceRelative.replaceFirst(resourceDir, candCap)).replace("//", "/")
                    if (resourceDir.isNotEmpty()) pathsToTry.add(epubPathCap)
                }
                // 外置存储兜底：.../files/offline/xxx-Epub-offline/xxx-Epub/OPS/...
                context?.let { ctx ->
                    val externalFilesDir = ctx.getExternalFilesDir(null)?.absolutePath ?: ""
                    // getExternalFilesDir can return null, which turns into an empty string here,
                    // and then the external-storage candidates are skipped.
                    if (externalFilesDir.isNotEmpty()) {
                        pathsToTry.add((externalFilesDir + "/offline/" + offlineDirName + "/" + bookFolderName + "/OPS/" + resourceRelative).replace("//", "/"))
                        if (resourceDir.isNotEmpty()) {
                            pathsToTry.add((externalFilesDir + "/offline/" + offlineDirName + "/" + bookFolderName + "/OPS/" + (resourceRelative.replaceFirst(resourceDir, resourceDir.replaceFirstChar { it.uppercaseChar() }))).replace("//", "/"))
                        }
                    }
                }
            }
        }
        
        // 路径不含 /OPS/ 时，把 -Epub-offline/、-Pdf-offline/ 改为 -Epub/、-Pdf/
        val filePathNoOps = if (filePathWithoutScheme.contains("/OPS/", ignoreCase = true)) {
            filePathWithoutScheme
        } else {
            var noOps = filePathWithoutScheme
                .replace(Regex("(-Epub)-offline/"), "$1/")
                .replace(Regex("(-Pdf)-offline/"), "$1/")
            noOps
        }
        
        // 策略 1: 先尝试改写后的路径及合并 // 后的路径
        pathsToTry.add(filePathNoOps)
        // Collapses doubled slashes in the rewritten path as a second candidate.
        val filePathCaps = filePathNoOps.replace("//", "/")
        pathsToTry.add(filePathCaps)
        
        // 策略 1c: 再尝试原始路径（与 filePathNoOps 不同时才加）
        if (filePathNoOps != filePathWithoutScheme) {
            // The unrewritten path is kept as a later fallback behind the rewritten one.
            pathsToTry.add(filePathWithoutScheme)
            pathsToTry.add(filePathWithoutScheme.replace("//", "/"))
        }
        
        // 策略 1b: 路径含常见资源目录但无 /OPS/ 时，在资源目录前补 /OPS（并尝试目录名首字母大写）
        if (commonResourceDirs.any { filePathNoOps.contains(it, ignoreCase = true) } && !filePathNoOps.contains("/OPS/", ignoreCase = true)) {
            // Takes the index of the first directory, in the order of commonResourceDirs, that
            // occurs after position 0. For "/x/Book-Epub/text/c1.xhtml" this adds
            // "/x/Book-Epub/OPS/text/c1.xhtml" and "/x/Book-Epub/OPS/Text/c1.xhtml".
            val idx = commonResourceDirs.map { filePathNoOps.indexOf(it, ignoreCase = true) }.firstOrNull { it > 0 }
            if (idx != null) {
                val prefix = filePathNoOps.substring(0, idx)
                val suffix = filePathNoOps.substring(idx)
                val corrected = prefix + "/OPS" + suffix
                pathsToTry.add(corrected)
                val dirName = suffix.drop(1).substringBefore('/')
                if (dirName.isNotEmpty()) {
                    val candDir = dirName.replaceFirstChar { it.uppercaseChar() }
                    pathsToTry.add(prefix + "/OPS" + suffix.replaceFirst(dirName, candDir))
                }
            }
        }
        
        // 尝试加载文件
        for (pathToTry in pathsToTry.distinct()) {
            try {
                val file = File(pathToTry)
                val inputStream = FileInputStream(file)
                val mimeType = getMimeTypeFromPath(pathToTry)
                // Binary types get a null encoding; every other type, including the octet-stream
                // fallback, is declared utf-8.
                val encoding = when (mimeType) {
                    "application/pdf", "image/jpeg", "image/png", "image/gif", "image/webp", "image/svg+xml",
                    "font/woff", "font/woff2", "font/ttf" -> null
                    else -> "utf-8"
                }
                // A wildcard Access-Control-Allow-Origin lets scripts from any origin read the
                // response.
                val headers = mapOf("Access-Control-Allow-Origin" to "*")
                return WebResourceResponse(
                    mimeType,
                    encoding,
                    200,
                    "OK",
                    headers,
                    inputStream
                )
            } catch (e: Exception) {
                // 该路径不可用，继续尝试下一个
            }
        }
        
        // Reached only when no candidate could be opened.
        return null
    }

    /**
     * 当 file://...图片路径/... 等 WebView 标签内的资源加载失败时，
     * 从本书根目录按文件名递归查找（忽略大小写），命中结果写入缓存。
     */
    private fun tryResolveByFileName(url: String): WebResourceResponse? {
        // Takes the last path segment without its query or fragment. A parse failure gives a blank
        // name and therefore null.
        val fileName = try {
            Uri.parse(url).lastPathSegment?.substringBefore("?")?.substringBefore("#")?.trim().orEmpty()
        } catch (_: Throwable) { "" }
        if (fileName.isBlank()) return null

        // A configured sandboxBasePath takes precedence over a root derived from the URL.
        val rootDir = when {
            !sandboxBasePath.isNullOrBlank() -> File(sandboxBasePath)
            else -> {
                val path = extractBookRootFromFileUrl(url) ?: return null
                File(path)
            }
        }
        if (!rootDir.exists() || !rootDir.isDirectory) return null

        // The key pairs the root with the lowercased name. Equal names under different roots stay
        // separate, and lookups that differ only in case share one entry.
        val cacheKey = "${rootDir.absolutePath}|${fileName.lowercase()}"
        val cached = synchronized(filePathCache) { filePathCache[cacheKey] }
        // A cached path whose file is gone is removed, and a full scan follows.
        if (!cached.isNullOrBlank()) {
            val cachedFile = File(cached)
            if (cachedFile.isFile) {
                // When the cached file exists, its load result is returned directly without a
                // rescan.
                return tryLoadFileFromPath("file://${cachedFile.absolutePath}")
            } else {
                synchronized(filePathCache) { filePathCache.remove(cacheKey) }
            }
        }

        // Breadth-first search from the root. maxVisit caps the number of directories dequeued at
        // 15000, so a match deeper in a very large tree can be missed.
        val queue = ArrayDeque<File>()
        queue.add(rootDir)
        val maxVisit = 15000
        var visited = 0

        while (queue.isNotEmpty() && visited < maxVisit) {
            val dir = queue.removeFirst()
            visited++
            val children = dir.listFiles() ?: continue
            for (child in children) {
                if (child.isDirectory) {
                    queue.addLast(child)
                    continue
                }
                // Names are compared ignoring case. The first match in traversal order that loads
                // is cached and returned; a match that fails to load is passed over.
                if (!child.name.equals(fileName, ignoreCase = true)) continue
                val hit = tryLoadFileFromPath("file://${child.absolutePath}") ?: continue
                synchronized(filePathCache) { filePathCache[cacheKey] = child.absolutePath }
                return hit
            }
        }
        return null
    }

    /**
     * -Epub-offline 目录下以 32 位十六进制 fn 命名的请求：
     * 从书根目录下的 .txt 中解析 fn -> 相对路径映射，再拼接到书根目录加载。
     */
    private fun tryResolveEpubOfflineFnUrl(url: String): WebResourceResponse? {
        // This applies the same URL-to-path normalisation as extractBookRootFromFileUrl, but the
        // marker test below is case-sensitive.
        val path = url.substringBefore("?")
        if (!path.startsWith("file://")) return null
        var filePath = path.substringAfter("file://")
        if (filePath.startsWith("//")) filePath = filePath.drop(1)
        filePath = filePath.replace("//", "/")
        if (filePath.isBlank()) return null
        if (!filePath.contains("-Epub-offline/")) return null
        // Any extension stays in the name, so a name such as "<32 hex>.png" fails the length
        // check.
        val fnWithExt = filePath.substringAfterLast("/").substringBefore("#").trim()
        val fn = fnWithExt
        // Accepts only names of exactly 32 characters from 0-9, a-f or A-F.
        if (fn.length != 32) return null
        for (c in fn) {
            if (c !in '0'..'9' && c !in 'a'..'f' && c !in 'A'..'F') return null
        }
        // 书根目录为 fn 所在目录
        var bookRoot = filePath.substringBeforeLast("/")
        var bookRootDir = File(bookRoot)
        // 书根目录下无 txt 时改试外置存储 .../files/offline/{目录}
        if (context != null && (!bookRootDir.isDirectory || (bookRootDir.listFiles() ?: emptyArray()).none { it.name.endsWith(".txt", ignoreCase = true) })) {
            // If external storage is unavailable, the method returns null at once.
            val externalFilesDir = context.getExternalFilesDir(null)?.absolutePath ?: return null
            val offlineMarker = "offline/"
            // Example: "/d/files/offline/Book-Epub-offline/<fn>" gives bookSegment
            // "Book-Epub-offline", and the method checks "<external>/offline/Book-Epub-offline".
            val idx = filePath.indexOf(offlineMarker)
            if (idx >= 0) {
                val afterOffline = filePath.substring(idx + offlineMarker.length)
                val bookSegment = afterOffline.substringBeforeLast("/")
                val externalBookDir = File(externalFilesDir, "offline/$bookSegment")
                if (externalBookDir.isDirectory) {
                    bookRoot = externalBookDir.absolutePath
                    bookRootDir = externalBookDir
                }
            }
        }
        if (!bookRootDir.isDirectory) return null
        // Sorting by name fixes the order in which mapping files are consulted. A failed listing
        // returns null.
        val allTxtFiles = bookRootDir.listFiles()?.filter { it.isFile && it.name.endsWith(".txt", ignoreCase = true) }?.sortedBy { it.name }
            ?: run {
                return null
            }
        val txtPaths = allTxtFiles.map { it.absolutePath }
        // The first .txt whose mapping contains fn and whose target loads wins. Misses move on to
        // the next file.
        for (txtPath in txtPaths) {
            val fnToRelativePath = LocalReaderExtension.parseFnToRelativePathFromTxt(txtPath)
            val relativePath = fnToRelativePath[fn]
            if (relativePath == null) continue
            // 相对路径拼接到书根目录加载
            val loadPath = File(bookRoot, relativePath.trimStart('/')).absolutePath
            val hit = tryLoadFileFromPath("file://$loadPath")
            if (hit != null) {
                return hit
            }
        }
        return null
    }


    /**
     * 请求 .../xxx-Epub-offline/{相对路径} 时，改为加载 .../xxx-Epub-offline/xxx-Epub/OPS/{相对路径}。
     */
    private fun tryResolveEpubOfflineResourcePath(url: String): WebResourceResponse? {
        val path = url.substringBefore("?")
        if (!path.startsWith("file://")) return null
        var filePath = path.substringAfter("file://")
        if (filePath.startsWith("//")) filePath = filePath.drop(1)
        filePath = filePath.replace("//", "/")
        if (filePath.isBlank()) return null
        // Unlike tryLoadFileFromPath, both the marker search here and the contains check are
        // case-sensitive.
        if (!filePath.contains("-Epub-offline/")) return null

        val marker = "-Epub-offline/"
        val markerIdx = filePath.indexOf(marker)
        val before = filePath.substring(0, markerIdx + marker.length - 1)
        val after = filePath.substring(markerIdx + marker.length)
        val resourceRelative = after.trimStart('/')
        val bookDirName = before.substring(before.lastIndexOf('/').let { if (it < 0) 0 else it + 1 })
        if (!bookDirName.endsWith("-Epub-offline", ignoreCase = true)) return null
        val epubDirName = bookDirName.removeSuffix("-offline").trimEnd('-')
        // Example: for "Book-Epub-offline/Book-Epub/OPS/a.png", the relative part already begins
        // with "Book-Epub/", so null is returned rather than nesting the folder twice.
        if (resourceRelative.startsWith("$epubDirName/")) return null

        val epubPath = before + "/" + epubDirName + "/OPS/" + resourceRelative
        // Rebuilds a file URL with three slashes for an absolute path.
        val loadPath = if (epubPath.startsWith("/")) "file://$epubPath" else "file:///$epubPath"
        return tryLoadFileFromPath(loadPath)
    }


    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
    }

    /**
     * The scripts are posted to the view's queue. The log call and onLoadFinished below therefore
     * run before the injection does.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        // 页面加载完成后注入脚本：禁用系统长按菜单，并把 JS bridge 注入 iframe
        view?.let { v ->
            v.post {
                try {
                    // 1) 禁用非表单元素的系统长按触控菜单，并屏蔽 contextmenu 事件
                    val jsInjectionCSS = """
                    (function(){
                      try {
                        var id = 'reader-touchcallout-style';
                        var style = document.getElementById(id);
                        if (!style) {
                          style = document.createElement('style');
                          style.id = id;
                          style.type = 'text/css';
                          document.head && document.head.appendChild(style);
                        }
                        // 仅对非表单元素禁用系统触控菜单，保留 input/textarea 的编辑体验
                        style.innerHTML = '*:not(input):not(textarea){\n  -webkit-touch-callout: none !important;\n}';
                        // 同时屏蔽 H5 的上下文菜单事件，防止长按触发
                        if (!window.__reader_ctxmenu_blocked__) {
                          window.__reader_ctxmenu_blocked__ = true;
                          document.addEventListener('contextmenu', function(e){ e.preventDefault(); }, true);
                        }
                      } catch(e) { /* 静默处理错误 */ }
                    })();
                    """
                    // The style element is reused through its id, and a window flag prevents
                    // adding a second contextmenu listener on a repeated injection.
                    v.evaluateJavascript(jsInjectionCSS, null)
                    
                    // 2) 把 AndroidReader bridge 注入各 iframe，并在 500ms、1500ms 后再各执行一次
                    val jsInjectIframeReaderBridge = """
                    (function(){
                      try {
                        if (window.__reader_bridge_iframe_done__) return;
                        var bridge = window.AndroidReader || window.Android;
                        if (!bridge || (!bridge.getReaderExtraConfig && !bridge.getReaderPagePaddingVal)) return;
                        window.__reader_bridge_iframe_done__ = true;
                        function injectBridgeToIframes() {
                          var iframes = document.getElementsByTagName('iframe');
                          for (var i = 0; i < iframes.length; i++) {
                            try {
                              var w = iframes[i].contentWindow;
                              if (w && !w.AndroidReader && bridge) {
                                w.AndroidReader = bridge;
                                w.Android = window.Android || bridge;
                              }
                            } catch(e) {}
                          }
                        }
                        injectBridgeToIframes();
                        setTimeout(injectBridgeToIframes, 500);
                        setTimeout(injectBridgeToIframes, 1500);
                      } catch(e) {}
                    })();
                    """
                    // The done flag is set only after a bridge with one of the two methods is
                    // found, so a page without the bridge is skipped and the flag stays unset.
                    // Each pass sets the bridge only in iframes whose window lacks AndroidReader.
                    v.evaluateJavascript(jsInjectIframeReaderBridge, null)
                } catch (e: Exception) {
                    // 注入失败时忽略
                }
            }
        }
        ReaderDiagLog.d("ReaderWebView", "onPageFinished url=$url")
        // Called synchronously on every finish, including for pages whose scripts fail.
        onLoadFinished?.invoke()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Logs the start and notifies the optional onLoadStarted callback.
        ReaderDiagLog.d("ReaderWebView", "onPageStarted url=$url")
        onLoadStarted?.invoke()
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        val url = request.url?.toString() ?: "unknown"
        val msg = "onReceivedError mainFrame=${request.isForMainFrame} " +
            "code=${error.errorCode} desc=${error.description} url=$url"
        // The error is written both to logcat and to the diagnostic log.
        Log.e("LocalReader", "ReaderWebViewClient.onReceivedError: errorCode=${error.errorCode}, description=${error.description}, url=$url")
        ReaderDiagLog.e("ReaderWebView", msg)
        // Only main-frame errors other than ERROR_UNKNOWN and ERROR_UNSUPPORTED_SCHEME are treated
        // as fatal. Subresource failures are only logged.
        if (request.isForMainFrame && error.errorCode != ERROR_UNKNOWN && error.errorCode != ERROR_UNSUPPORTED_SCHEME) {
            ReaderDiagLog.w("ReaderWebView", "onFatal invoked due to onReceivedError")
            onFatal?.invoke()
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // 证书校验失败时拒绝加载
        handler.cancel()
    }

    override fun onRenderProcessGone(
        view: WebView,
        detail: RenderProcessGoneDetail
    ): Boolean {
        val msg = "onRenderProcessGone didCrash=${detail.didCrash()} url=${view.url}"
        ReaderDiagLog.e("ReaderWebView", msg)
        onFatal?.invoke()
        // Returning true tells WebView that the loss was handled, so the app process is not
        // terminated with the renderer.
        return true
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // 始终不覆盖，允许所有 URL 加载
        return false
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // 始终不覆盖，允许所有 URL 加载
        return false
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // A null request URL becomes an empty string, which fails every file check and reaches the
        // default handling.
        val rawUrl = request.url?.toString().orEmpty()
        val hasUndefined = rawUrl.contains("undefined")
        // hasUndefined is kept so that a file miss can later be answered with blank HTML.
        val sanitizedUrl = if (hasUndefined) {
            rawUrl.replace("undefined", "").also {
                val msg = "shouldInterceptRequest stripped undefined, url=$it"
                ReaderDiagLog.w("ReaderWebView", msg)
            }
        } else {
            rawUrl
        }
        val normalizedUrl = if (sanitizedUrl.startsWith("file://") &&
            !sanitizedUrl.startsWith("file:///") &&
            sanitizedUrl.length > 7
        ) {
            val remainder = sanitizedUrl.substringAfter("file://")
            if (remainder.isNotEmpty() && remainder[0] != '/') {
                "file:///$remainder"
            } else {
                sanitizedUrl
            }
        } else {
            sanitizedUrl
        }
        // The extracted URL is normalised again by the same two-slash rule below.
        val candidateUrl = extractEmbeddedFileUrl(normalizedUrl)
        val url = if (candidateUrl.startsWith("file://") &&
            !candidateUrl.startsWith("file:///") &&
            candidateUrl.length > 7
        ) {
            val remainder = candidateUrl.substringAfter("file://")
            if (remainder.isNotEmpty() && remainder[0] != '/') {
                "file:///$remainder"
            } else {
                candidateUrl
            }
        } else {
            candidateUrl
        }
        
        // 处理 file:// 协议
        if (url.startsWith("file://")) {
            // 先直接加载，失败再依次尝试各种路径重写
            val fileResponse = tryLoadFileFromPath(url) ?: run {
                // The three rewrite strategies run only when a Context was given. Each runs only
                // if the previous one returned null.
                if (context != null) tryResolveEpubOfflineResourcePath(url) else null
            } ?: run {
                if (context != null) tryResolveEpubOfflineFnUrl(url) else null
            } ?: run {
                if (context != null) tryResolveByFileName(url) else null
            }
            if (fileResponse != null) {
                return fileResponse
            }
            // A URL that contained "undefined" and still missed gets an empty HTML 200 response
            // instead of the default handling.
            if (hasUndefined) {
                val msg = "shouldInterceptRequest undefined file miss -> empty HTML 200, url=$url"
                ReaderDiagLog.w("ReaderWebView", msg)
                return emptyResponseForFileRequest()
            }
            // 兜底：尝试从沙盒加载 assets 资源
            if (url.startsWith("file:///android_asset/") && sandboxBasePath != null) {
                val assetPath = url.substringBefore("?").substringAfter("file:///android_asset/").replace("//", "/")
                if (assetPath.isNotBlank()) {
                    val sandboxFile = File(sandboxBasePath, assetPath)
                    if (sandboxFile.isFile) {
                        tryLoadFileFromPath("file://${sandboxFile.absolutePath}")?.let { sandboxResponse ->
                            return sandboxResponse
                        }
                    }
                }
            }
        }
        
        // Non-file URLs, and file URLs that no strategy resolved, go to the default WebViewClient
        // handling.
        return super.shouldInterceptRequest(view, request)
    }

    /**
     * A minimal HTML body with status 200 and no headers.
     */
    private fun emptyResponseForFileRequest(): WebResourceResponse {
        val emptyHtml = "<html><body></body></html>".toByteArray()
        return WebResourceResponse("text/html", "utf-8", 200, "OK", null, ByteArrayInputStream(emptyHtml))
    }

    /**
     * The cache is held in the companion, so all instances share it. Entries are removed only when
     * tryResolveByFileName finds them stale.
     */
    companion object {
        // 文件路径缓存（避免每次请求都逐文件扫描）
        private val filePathCache = mutableMapOf<String, String>()
    }
}

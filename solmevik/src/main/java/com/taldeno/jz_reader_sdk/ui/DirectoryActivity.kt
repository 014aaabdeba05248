/*
 * Shows a book's table of contents as a collapsible list and opens the reader at the entry the
 * user taps. onCreate reads the intent extras and builds the list before calling fetchDirectory,
 * which needs both. fetchDirectory requests the directory on a background thread. It turns the
 * JSON into a tree of Node objects, using the nested "Childs" form when any element has it and
 * otherwise linking a flat list by ParentId, then posts the tree to the adapter on the UI thread.
 * DirectoryAdapter flattens the tree into visible rows according to each node's expanded flag, and
 * TopLevelDividerDecoration reads depth and expanded state back from it to draw separators.
 */
package com.taldeno.jz_reader_sdk.ui

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taldeno.jz_reader_sdk.R
import com.taldeno.jz_reader_sdk.ReaderSDK
import com.taldeno.jz_reader_sdk.data.ReaderDirectoryItem
import com.taldeno.jz_reader_sdk.js.ReaderBridgeResult
import com.taldeno.jz_reader_sdk.network.Endpoints
import com.taldeno.jz_reader_sdk.network.ReaderNetwork
import com.taldeno.jz_reader_sdk.ui.base.applySystemBarMargins
import com.taldeno.jz_reader_sdk.ui.base.applySystemBarPadding
import com.taldeno.jz_reader_sdk.ui.base.enableReaderEdgeToEdge
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
class DirectoryActivity : AppCompatActivity() {
    /**
     * These values come from the intent extras in onCreate and are passed on unchanged to
     * ReaderActivity in openReaderAt.
     */
    private var uniquke: String? = null
    private var nickName: String? = null
    private var externalId: String? = null
    /**
     * Kept as "epub" when no extra is given; it decides the externalId suffix and whether a tapped
     * entry sends its page or its url.
     */
    private var mediaType: String = "epub"
    private var baseHost: String = "http://develop.reader-host.example:50222"
    /**
     * Never reassigned; it appears only in the request-log parameters, not in the request URL.
     */
    private var isRecursive: Boolean = true

    /**
     * Both are assigned in onCreate before fetchDirectory runs, and the background thread's result
     * is delivered through adapter.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: DirectoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableReaderEdgeToEdge()
        setContentView(R.layout.activity_directory)

        // 避开系统栏
        val header = findViewById<android.view.View>(R.id.directory_header)
        header.applySystemBarMargins(true)

        // 取参
        uniquke = intent.getStringExtra("uniquke")
        nickName = intent.getStringExtra("nickName")
        externalId = intent.getStringExtra("externalId")
        // The elvis operator keeps the field defaults when an extra is absent.
        mediaType = intent.getStringExtra("mediaType") ?: mediaType
        baseHost = intent.getStringExtra("baseHost") ?: baseHost

        // 返回
        findViewById<android.view.View>(R.id.directory_back).setOnClickListener { finish() }

        // 列表
        recyclerView = findViewById(R.id.directory_recycler)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // 整列表背景色
        recyclerView.setBackgroundColor(Color.parseColor("#F7F7F7"))
        recyclerView.clipToPadding = false
        // With clipToPadding off, rows scroll through the inset padding instead of being cut off
        // at it.
        recyclerView.applySystemBarPadding(applyBottom = true, applyStart = true, applyEnd = true)
        adapter = DirectoryAdapter { item ->
            // 点击条目：PDF 取 page，EPUB 取 url 作为 directory 返回
            openReaderAt(item)
        }
        recyclerView.adapter = adapter
        // The decoration gets the same adapter so it can look up depth and expanded state by
        // adapter position.
        recyclerView.addItemDecoration(TopLevelDividerDecoration(adapter))

        // Called last so the adapter already exists when the result is posted back to it.
        fetchDirectory()
    }

    private fun fetchDirectory() {
        // Without an externalId no request is made and the list stays empty.
        val ext = externalId ?: return
        // For example "123" with mediaType "epub" becomes "123-Epub".
        val externalIdWithSuffix = suffixExternalId(ext, mediaType)
        val makeUrl = Endpoints.tableList + "?externalId=" + externalIdWithSuffix
        logRequest(
            name = "getResourceDirectory",
            url = makeUrl,
            method = "GET",
            params = mapOf("externalId" to externalIdWithSuffix, "isRecursive" to isRecursive)
        )
        
        // The network call and JSON parsing run off the main thread; only adapter.setData is
        // posted back with runOnUiThread.
        Thread {
            val startTime = System.currentTimeMillis()
            // Falls back to a JSON content type and an SDK user agent when ReaderSDK.headers is
            // empty.
            val headers = ReaderSDK.headers.ifEmpty {
                mapOf(
                    "Content-Type" to "application/json",
                    "User-Agent" to "ReaderSDK/1.0",
                )
            }
            // 判定是否为递归结构，递归用嵌套 Tree，非递归用扁平 + parentId 回填
            // 调用 ReaderNetwork 获取目录列表
            val result: ReaderBridgeResult<JSONArray?> = ReaderNetwork.getTableList(externalIdWithSuffix, headers = headers).fold(
                onSuccess = { tableListResponse ->
                    val isOk = tableListResponse.Success ?: false
                    val code = tableListResponse.Code ?: if (isOk) 200 else 500
                    val dataArray = tableListResponse.Data

                    if (isOk) {
                        ReaderBridgeResult(true, code, "获取资源目录成功", dataArray)
                    } else {
                        ReaderBridgeResult(false, code, "获取资源目录失败", null)
                    }
                },
                onFailure = { error ->
                    // 处理错误
                    Log.e("DirectoryActivity", "GetTableList failed: ${error.message}", error)
                    ReaderBridgeResult(
                        success = false,
                        code = 500,
                        description = "获取资源目录失败:${error.message}",
                        data = null
                    )
                }
            )

            logResult("getResourceDirectory", result, startTime)
            // Any failure or missing Data becomes an empty array, so the adapter receives an empty
            // list rather than an error.
            val dataArr = (result.data as? JSONArray) ?: JSONArray()
            val list = if (isNestedDirectory(dataArr)) {
                parseNestedDirectory(dataArr)
            } else {
                buildTree(parseDirectoryItems(dataArr))
            }
            runOnUiThread { adapter.setData(list) }
        }.start()
    }

    /**
     * Returns true as soon as any object element has a "Childs" key, even an empty one; non-object
     * elements are skipped, and an empty array gives false.
     */
    private fun isNestedDirectory(array: JSONArray): Boolean {
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i) ?: continue
            if (obj.has("Childs")) return true
        }
        return false
    }

    /**
     * idToNode holds one Node per id, and with duplicate ids the last item wins. An item becomes a
     * child only when its ParentId is non-null, non-zero and present in the list; otherwise it is
     * a root. For example, A(Id 1, ParentId 0), B(Id 2, ParentId 1) and C(Id 3, ParentId 2) give
     * root A with child B and grandchild C. Items whose parent chain never reaches a root are
     * linked to each other but cannot be reached from roots, so they are not shown.
     */
    private fun buildTree(list: List<ReaderDirectoryItem>): List<Node> {
        val idSet = list.associateBy { it.id }
        val idToNode = list.associateBy({ it.id }, { Node(it) })
        val roots = mutableListOf<Node>()
        list.forEach { item ->
            val node = idToNode[item.id] ?: return@forEach
            val parentId = item.parentId
            if (parentId != null && parentId != 0L && idSet.containsKey(parentId)) {
                val parentNode = idToNode[parentId]
                if (parentNode != null) {
                    // 父节点已存在，直接挂载，并根据层级计算缩进
                    node.depth = parentNode.depth + 1
                    parentNode.children.add(node)
                    return@forEach
                }
                // 父存在于原始集合，但父节点不在已构建映射中，兜底作为根
                roots.add(node)
            } else {
                // 无父或父不存在，作为根
                node.depth = 0
                roots.add(node)
            }
        }
        // Depths set while linking depend on input order: a child listed before its parent takes
        // the parent's depth at that moment. This pass recomputes every reachable depth from the
        // roots downward.
        roots.forEach { assignDepth(it, 0) }
        return roots
    }

    /**
     * Depth-first: each node gets the given depth and its children get depth + 1.
     */
    private fun assignDepth(node: Node, depth: Int) {
        node.depth = depth
        node.children.forEach { assignDepth(it, depth + 1) }
    }

    // 直接解析后端嵌套格式：对象数组 Id/Title/Url/Childs/Page/Type/Level
    private fun parseNestedDirectory(array: JSONArray): List<Node> {
        // Top-level non-object entries are skipped; each remaining object becomes a root at depth
        // 0 with its subtree parsed recursively.
        val nodes = mutableListOf<Node>()
        for (i in 0 until array.length()) {
            val el = array.optJSONObject(i) ?: continue
            nodes.add(parseNodeRecursive(el, depth = 0))
        }
        return nodes
    }

    /**
     * Missing numeric fields read as 0, and missing strings as the optString default. ParentId and
     * Position become null when absent, and Page becomes "" here, unlike the flat parser, which
     * leaves it null. Recursion depth equals the JSON nesting depth, and every node starts
     * collapsed.
     */
    private fun parseNodeRecursive(obj: JSONObject, depth: Int): Node {
        val id = obj.optLong("Id")
        val title = obj.optString("Title")
        val url = obj.optString("Url")
        val level = obj.optLong("Level")
        val parentId = if (obj.has("ParentId")) obj.optLong("ParentId") else null
        val position = if (obj.has("Position")) obj.optLong("Position") else null
        val isDeleted = obj.optBoolean("IsDeleted")
        val externalIdItem = obj.optString("ExternalId")
        val createTime = obj.optString("CreateTime")
        val objectId = obj.optLong("ObjectId")
        val type = obj.optLong("Type")
        val isContainMulti = obj.optBoolean("IsContainMultiObject")
        val defaultFileId = obj.optLong("DefaultFileId")
        val wordCountOrDuration = obj.optLong("WordCountOrDuration")
        val page = if (obj.has("Page")) obj.optString("Page") else ""

        val item = ReaderDirectoryItem(
            id = id,
            title = title,
            url = url,
            level = level,
            parentId = parentId,
            position = position,
            isDeleted = isDeleted,
            externalId = externalIdItem,
            createTime = createTime,
            objectId = objectId,
            type = type,
            isContainMultiObject = isContainMulti,
            defaultFileId = defaultFileId,
            wordCountOrDuration = wordCountOrDuration,
            page = page,
        )
        val node = Node(item = item, depth = depth)
        // 使用递归解析JSONArray中的对象，每个对象都调用parseNodeRecursive
        val childs = obj.optJSONArray("Childs")
        // Non-object entries inside Childs are skipped and the loop moves on; child order follows
        // the array order.
        if (childs != null && childs.length() > 0) {
            var i = 0
            while (i < childs.length()) {
                val childEl = childs.optJSONObject(i)
                if (childEl != null) {
                    val childNode = parseNodeRecursive(childEl, depth = depth + 1)
                    node.children.add(childNode)
                }
                i++
            }
        }
        return node
    }

    /**
     * children is filled by both parsers, expanded is toggled by the adapter, and depth drives
     * both the indentation and the divider rule.
     */
    data class Node(
        val item: ReaderDirectoryItem,
        val children: MutableList<Node> = mutableListOf(),
        var expanded: Boolean = false,
        var depth: Int = 0
    )

    /**
     * Forwards the session extras and adds "directory": the item's page when mediaType is "pdf" in
     * any case, and its url for "epub" or any other type. A missing uniquke is sent as "".
     */
    private fun openReaderAt(item: ReaderDirectoryItem) {
        val intent = Intent(this, ReaderActivity::class.java)
        intent.putExtra("uniquke", uniquke ?: "")
        intent.putExtra("nickName", nickName)
        intent.putExtra("externalId", externalId)
        intent.putExtra("mediaType", mediaType)
        intent.putExtra("baseHost", baseHost)
        /**
         * On the flat path page is null when the JSON had no Page, so a PDF entry without one
         * sends a null directory.
         */
        val directory = if (mediaType.equals("pdf", ignoreCase = true)) item.page else item.url
        intent.putExtra("directory", directory)
        startActivity(intent)
    }

    /**
     * Blank ids come back unchanged. The suffix check ignores case, so "abc-epub" is kept as it is
     * instead of becoming "abc-epub-Epub". Types other than epub and pdf get no suffix.
     */
    private fun suffixExternalId(externalId: String, type: String): String {
        if (externalId.isBlank()) return externalId
        return when {
            type.equals("epub", ignoreCase = true) ->
                if (externalId.endsWith("-Epub", ignoreCase = true)) externalId else "$externalId-Epub"
            type.equals("pdf", ignoreCase = true) ->
                if (externalId.endsWith("-Pdf", ignoreCase = true)) externalId else "$externalId-Pdf"
            else -> externalId
        }
    }

    companion object {
        private const val TAG = "DirectoryActivity"
    }

    /**
     * 记录响应日志
     */
    private fun logResult(name: String, result: ReaderBridgeResult<*>, startTime: Long? = null) {
        // cost is null when no start time is passed, and then the duration part is left out.
        val cost = startTime?.let { System.currentTimeMillis() - it }
        val data = result.data
        // A JSONArray is summarised by its element count, null data as "null", and any other data
        // by its class name.
        val typeText = when (data) {
            is JSONArray -> "JSONArray(count=${data.length()})"
            null -> "null"
            else -> data::class.java.simpleName
        }
        val sb = StringBuilder()
        sb.append("RES [") .append(name).append("]")
            .append(" time=").append(now())
            .append(" success=").append(result.success)
            .append(" code=").append(result.code)
            .append(" desc=").append(result.description)
        if (cost != null) {
            sb.append(" duration=").append(cost).append("ms")
        }
        sb.append(" dataType=").append(typeText)
    }

    /**
     * 记录请求日志
     */
    private fun logRequest(
        name: String,
        url: String? = null,
        method: String? = null,
        params: Map<String, Any?>? = null,
        extra: String? = null
    ) {
        // Builds a single line starting with the request name and time; blank method, url or extra
        // values are left out.
        val sb = StringBuilder()
        sb.append("REQ [").append(name).append("]")
            .append(" time=").append(now())
        if (!method.isNullOrBlank()) sb.append(" method=").append(method)
        if (!url.isNullOrBlank()) sb.append(" url=").append(url)
        if (!extra.isNullOrBlank()) sb.append(" extra=").append(extra)
        params?.let { p ->
            if (p.isNotEmpty()) {
                // Parameters are joined as key=value pairs separated by commas, with a null value
                // written as "null".
                val kv = p.entries.joinToString(", ") { entry ->
                    val v = entry.value
                    "${entry.key}=${if (v == null) "null" else v}"
                }
                sb.append(" params -> ").append(kv)
            }
        }

    }

    /**
     * 获取格式化的当前时间
     */
    private fun now(): String {
        // A new formatter is built on each call, with millisecond precision in the default locale.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date())
    }

    /**
     * Reads a flat array without looking at Childs; each item's place in the tree comes later from
     * ParentId in buildTree. Page is left null when absent.
     */
    private fun parseDirectoryItems(array: JSONArray): List<ReaderDirectoryItem> {
        val list = mutableListOf<ReaderDirectoryItem>()
        for (i in 0 until array.length()) {
            val obj = array.optJSONObject(i) ?: continue
            val id = obj.optLong("Id")
            val title = obj.optString("Title")
            val url = obj.optString("Url")
            val level = obj.optLong("Level")
            val parentId = if (obj.has("ParentId")) obj.optLong("ParentId") else null
            val position = if (obj.has("Position")) obj.optLong("Position") else null
            val isDeleted = obj.optBoolean("IsDeleted")
            val externalIdObj = obj.optString("ExternalId")
            val createTime = obj.optString("CreateTime")
            val objectId = obj.optLong("ObjectId")
            val type = obj.optLong("Type")
            val isContainMulti = obj.optBoolean("IsContainMultiObject")
            val defaultFileId = obj.optLong("DefaultFileId")
            val wordCountOrDuration = obj.optLong("WordCountOrDuration")
            val page = if (obj.has("Page")) obj.optString("Page") else null

            list.add(
                ReaderDirectoryItem(
                    id = id,
                    title = title,
                    url = url,
                    level = level,
                    parentId = parentId,
                    position = position,
                    isDeleted = isDeleted,
                    externalId = externalIdObj,
                    createTime = createTime,
                    objectId = objectId,
                    type = type,
                    isContainMultiObject = isContainMulti,
                    defaultFileId = defaultFileId,
                    wordCountOrDuration = wordCountOrDuration,
                    page = page
                )
            )
        }
        return list
    }

    /**
     * roots holds the tree, and flat holds the currently visible rows in pre-order. Every change
     * rebuilds flat from roots and refreshes the whole list, so positions always index into flat.
     */
    class DirectoryAdapter(
        private val onItemClick: (ReaderDirectoryItem) -> Unit
    ) : RecyclerView.Adapter<DirectoryAdapter.VH>() {
        private val roots = mutableListOf<Node>()
        private val flat = mutableListOf<Node>()

        /**
         * Copies the given nodes into roots, replacing any earlier data; it is called on the UI
         * thread.
         */
        fun setData(data: List<Node>) {
            roots.clear()
            roots.addAll(data)
            rebuildFlat()
            notifyDataSetChanged()
        }

        private fun rebuildFlat() {
            flat.clear()
            roots.forEach { appendNode(it) }
        }

        /**
         * Positions out of range return 0 and false, so the decoration never indexes past flat.
         */
        fun getDepthAt(position: Int): Int {
            if (position < 0 || position >= flat.size) return 0
            return flat[position].depth
        }

        fun isExpandedAt(position: Int): Boolean {
            if (position < 0 || position >= flat.size) return false
            return flat[position].expanded
        }

        /**
         * Rows are built in code: the icon is gone with zero size, the title takes all spare width
         * through its weight of 1, and the arrow has a 48dp touch area.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val ctx = parent.context
            val container = LinearLayout(ctx).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
                setPadding(dp(24, ctx), dp(20, ctx), dp(24, ctx), dp(20, ctx))
                gravity = Gravity.CENTER_VERTICAL
            }
            // 不显示左侧自定义图标
            val icon = ImageView(ctx).apply {
                layoutParams = LinearLayout.LayoutParams(0, 0)
                visibility = View.GONE
            }
            val title = TextView(ctx).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
                textSize = 14f
                setTextColor(Color.BLACK)
            }
            val toggle = ImageView(ctx).apply {
                layoutParams = LinearLayout.LayoutParams(dp(48, ctx), dp(48, ctx))
                setPadding(dp(12, ctx), dp(12, ctx), dp(12, ctx), dp(12, ctx))
                setImageResource(R.drawable.icon_right_arrow)
            }
            container.addView(icon)
            container.addView(title)
            container.addView(toggle)
            return VH(container, icon, title, toggle)
        }

        override fun getItemCount(): Int = flat.size

        override fun onBindViewHolder(holder: VH, position: Int) {
            val node = flat[position]
            val item = node.item
            // Entries with a blank title show their url instead.
            val display = if (item.title.isNotBlank()) item.title else item.url
            holder.title.text = display
            holder.title.setTypeface(null, if (node.depth == 0) Typeface.BOLD else Typeface.NORMAL)
            // 一级蓝色#3636FF：仅在一级节点且已展开时高亮
            holder.title.setTextColor(if (node.depth == 0 && node.expanded) Color.parseColor("#3636FF") else Color.BLACK)
            val ctx = holder.container.context
            // Each level indents another 24dp; at depth 2 the start padding is 16 + 48 = 64dp. The
            // other sides are raw pixels and replace the dp padding set in onCreateViewHolder.
            val basePadding = dp(16, ctx) + dp(24 * node.depth, ctx)
            holder.container.setPadding(basePadding, 10, 20, 10)
            val hasChildren = node.children.isNotEmpty()
            // 箭头：无子节点隐藏（占位保留）；有子节点展开90度、收缩0度
            holder.toggle.visibility = if (hasChildren) View.VISIBLE else View.INVISIBLE
            // The arrow points right when collapsed and turns 90 degrees when expanded; leaf rows
            // keep it invisible but still take up its space, so titles stay aligned.
            holder.toggle.rotation = when {
                !hasChildren -> 0f
                node.expanded -> 90f
                else -> 0f
            }

            // Tapping anywhere on the row opens the reader, even for entries with children; only
            // the arrow expands or collapses.
            holder.container.setOnClickListener { onItemClick(item) }
            holder.toggle.setOnClickListener {
                if (hasChildren) {
                    // The flag lives on the Node, so it survives the rebuild. Collapsing a parent
                    // leaves its children's own flags alone, and expanding it again brings back
                    // the same open subtree.
                    node.expanded = !node.expanded
                    rebuildFlat()
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Pre-order walk: a node is followed by its children only when it is expanded, so the
         * descendants of a collapsed node never enter flat.
         */
        private fun appendNode(n: Node) {
            flat.add(n)
            if (n.expanded) {
                n.children.forEach { appendNode(it) }
            }
        }

        class VH(val container: LinearLayout, val icon: ImageView, val title: TextView, val toggle: ImageView)
            : RecyclerView.ViewHolder(container)
    }

    // 顶层项之间的分隔线：控制 item 底部间距 + 绘制淡色细线
    class TopLevelDividerDecoration(private val adapter: DirectoryAdapter) : RecyclerView.ItemDecoration() {
        /**
         * Fill paint for the 1-pixel separator lines.
         */
        private val paint = Paint().apply {
            color = Color.parseColor("#E5E5E5")
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        /**
         * Only collapsed top-level rows reserve a 1-pixel bottom gap. Expanded top-level rows and
         * all nested rows get none, so an open group has no line until the next collapsed
         * top-level row.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)
            if (pos == RecyclerView.NO_POSITION) return
            val depth = adapter.getDepthAt(pos)
            val expanded = adapter.isExpandedAt(pos)
            val providesDivider = depth == 0 && !expanded
            outRect.bottom = if (providesDivider) 1 else 0
        }

        /**
         * Uses the same depth-0-and-collapsed rule as getItemOffsets, checked only for the
         * children currently attached to the RecyclerView.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val pos = parent.getChildAdapterPosition(child)
                if (pos == RecyclerView.NO_POSITION) continue
                val depth = adapter.getDepthAt(pos)
                val expanded = adapter.isExpandedAt(pos)
                val draw = depth == 0 && !expanded
                if (!draw) continue
                val left = child.left.toFloat()
                val right = child.right.toFloat()
                // The rectangle covers the child's last pixel row, from bottom - 1 to bottom,
                // across the child's full width.
                val top = child.bottom.toFloat() - 1f
                val bottom = child.bottom.toFloat()
                c.drawRect(left, top, right, bottom, paint)
            }
        }
    }
}

/**
 * Converts dp to pixels by truncating; at density 2.75, 24dp becomes 66px.
 */
private fun dp(value: Int, ctx: Context): Int {
    val density = ctx.resources.displayMetrics.density
    return (value * density).toInt()
}

/**
 * Both functions compile to dp(int, Context) on the JVM, so this one needs its own JVM name to
 * avoid a signature clash.
 */
@JvmName("intDp")
private fun Int.dp(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()

/*
 * Converts SDK data objects, lists and maps into org.json values through one recursive extension
 * function. Each supported type becomes a JSONObject with capitalized keys, and nested fields,
 * lists and maps go back through toJson so their contents convert too. Null and any unlisted type
 * become JSONObject.NULL, while JSON values, strings, numbers and booleans pass through unchanged.
 * The directory list case rebuilds a tree from a flat list using parent ids.
 */
package com.taldeno.jz_reader_sdk.data

import org.json.JSONArray
import org.json.JSONObject

// ===== JSON 转换函数 =====
fun Any?.toJson(): Any? = when (this) {
    null -> JSONObject.NULL  // 空值转为JSONObject.NULL
    is JSONObject,
    is JSONArray,
    is String,
    is Number,
    is Boolean -> this

    is ReaderResourceDetail -> JSONObject().apply {
        // 非空字段
        put("Id", id)
        put("ExternalId", externalId)
        put("Title", title)
        // 可空字段（有值才添加）
        author?.let { put("Author", it) }
        publisher?.let { put("Publisher", it) }
        issueDate?.let { put("IssueDate", it) }
        abstracts?.let { put("Abstracts", it) }
        coverUrl?.let { put("CoverUrl", it) }
        isbn?.let { put("Isbn", it) }
        objectType?.let { put("ObjectType", it) }
        isOnShelf?.let { put("IsOnShelf", it) }
        wordCountOrDurationOrPage?.let { put("WordCountOrDurationOrPage", it) }
        browserCount?.let { put("BrowserCount", it) }
        keyword?.let { put("Keyword", it) }
        readCount?.let { put("ReadCount", it) }
        fullRead?.let { put("FullRead", it) }
        clcCode?.let { put("ClcCode", it) }
        // If format is a type not listed here, toJson returns JSONObject.NULL and that is what
        // gets stored.
        format?.let { put("Format", it.toJson()) }
        paperPrice?.let { put("PaperPrice", it) }
        elecPrice?.let { put("ElecPrice", it) }
        isSynTalble?.let { put("IsSynTalble", it) }
        isDownloadTxt?.let { put("IsDownloadTxt", it) }
        allUpload?.let { put("AllUpload", it) }
        isDeleted?.let { put("IsDeleted", it) }
        isIndexed?.let { put("IsIndexed", it) }
        createTime?.let { put("CreateTime", it) }
        updateTime?.let { put("UpdateTime", it) }
        // 扩展数据（非空处理）
        val extendJson = extendData?.toJson() ?: JSONObject()
        // Extendata is always present: a null extendData becomes an empty object, but an
        // unsupported non-null value still converts to JSONObject.NULL, since the elvis only
        // catches null.
        put("Extendata", extendJson)
    }
    // 笔记转换
    is ReaderNote -> JSONObject().apply {
        put("Id", id)
        put("Contents", contents)
        put("CreateTime", createTime)
        put("IsPublic", isPublic)
        put("Start", start)
        put("End", end)
        put("ObjectContent", objectContent)
        put("Color", color)
        put("ObjectId", objectId)
        put("IsSelf", IsSelf)
    }
    // 标记转换
    is ReaderMarking -> JSONObject().apply {
        put("Id", id)
        put("Contents", contents)
        put("CreateTime", createTime)
        put("Start", start)
        put("End", end)
        put("LineType", lineType)
        put("LineColor", lineColor)
        put("ObjectId", objectId)
    }
    // 标记列表转换
    is ReaderMarkingList -> JSONObject().apply {
        put("RecordCount", recordCount) // 直接传入Long类型
        put("ItemList", itemList.toJson())
    }
    is FullSearchList -> JSONObject().apply {
        put("RecordCount", recordCount) // 直接传入Long类型
        put("ItemList", itemList.toJson())
    }
    // 令牌转换
    is ReaderAuth -> JSONObject().apply {
        put("Token", token)
    }
    // 授权策略转换
    is AuthorizeStrategy -> JSONObject().apply {
        // ExtendData is never written here and AllowReadPercentage always is, so a default-built
        // strategy yields only {"AllowReadPercentage":1.0}.
        RequiredValidateTime?.let { put("RequiredValidateTime", it) }
        RealityReadPercentage?.let { put("RealityReadPercentage", it) }
        UsageType?.let { put("UsageType", it) }
        put("AllowReadPercentage", AllowReadPercentage)
    }
    // 授权转换
    is ReaderResourceAuth -> JSONObject().apply {
        put("Key", key)
        put("Url", url)
        // 转换为 JSONArray
        put("SplitFileUrls", splitFileUrls.toJson())
        put("FileId", fileId)
        put("IsOnline", isOnline)
        put("FileFormat", fileFormat)
        // The nested strategy goes through its own branch above, and the key is left out when the
        // strategy is null.
        authorizeStrategy?.let { put("AuthorizeStrategy", it.toJson()) }
        put("NumberOfPages", numberOfPages)
        put("WordCountOrDuration", wordCountOrDuration)
        put("RequireAccessToken", requireAccessToken)
        put("SplitFiles", splitFiles.toJson())
        put("IsFullTextSearch", isFullTextSearch)
    }
    is SplitFile -> JSONObject().apply {
        put("WordCount", wordCount)
        put("Url", url)
        put("TotalWordCount", totalWordCount)
        put("FileRoot", fileRoot)
    }
    is ReaderDirectoryItem -> JSONObject().apply {
        put("Id", id)
        // A null parent is written as 0, the same value the directory list uses to group root
        // nodes.
        put("ParentId", parentId ?: 0L)
        put("IsDeleted", isDeleted)
        put("ExternalId", externalId)
        put("Title", title)
        put("CreateTime", createTime)
        put("Url", url)
        put("ObjectId", objectId)
        put("Type", type)
        put("IsContainMultiObject", isContainMultiObject)
        put("Level", level)
        put("DefaultFileId", defaultFileId)
        put("WordCountOrDuration", wordCountOrDuration)
    }
    // 目录列表递归转换：将扁平列表转换成树形结构
    is ReaderDirectoryList -> JSONObject().apply {
        // Example: items A(id 1, parent null) and B(id 2, parent 1) group to {0:[A], 1:[B]},
        // giving Childs [A with Childs [B with Childs []]]. Nulls already fall into the 0 group,
        // so the filter fallback only runs when there are no roots and then finds none; items
        // whose parent id matches no item's id are left out of the tree.
        val childsArray = JSONArray()

        // 按 ParentId 分组构建父子映射（ParentId 为 null 时按 0 处理）
        val parentToChildrenMap = itemList.groupBy { it.parentId ?: 0L }

        // 根节点的 ParentId 为 0 或 null
        val rootNodes = parentToChildrenMap[0L]
            ?: itemList.filter { it.parentId == null }
        // 递归构建子树
        fun buildNode(node: ReaderDirectoryItem): JSONObject {
            // The cast holds because the ReaderDirectoryItem branch always builds a JSONObject.
            val nodeJson = node.toJson() as JSONObject // 转换当前节点
            // Recursion ends only at nodes without children, so parent links must not form a
            // cycle, or this never returns.
            val children = parentToChildrenMap[node.id] ?: emptyList()
            // 有子节点则递归构建，无子节点则返回空列表
            val childrenArray = if(children.isNotEmpty()){
                JSONArray().apply { children.forEach { put(buildNode(it)) } }
            }else{
                JSONArray()
            }
            // Leaf nodes still get an empty Childs array, so every node carries the key.
            return nodeJson.apply { put("Childs", childrenArray) }
        }
        // 构建根节点列表
        rootNodes.forEach { rootNode ->
            childsArray.put(buildNode(rootNode))
        }
        put("Childs", childsArray)
    }
    // 资源转换
    is ReaderResource -> JSONObject().apply {
        put("RemoteUrl", remoteUrl)
        put("LocalPath", localPath)
        put("IsOffline", isOffline)
        put("Token", token)
    }
    is ReaderKeyword -> JSONObject().apply {
        put("Value", value)
        put("StartPosition", startPosition)
        put("Url", url)
        put("WordCount", wordCount)
        put("KeyWord", keyWord)
        // 转换关键词位置数组
        put("KeyWordIndexs", keyWordIndexs.toJson())
    }
    is ReaderKeywordPosition -> JSONObject().apply {
        put("StartPosition", startPosition)
        put("EndPosition", endPosition)
    }

    is com.taldeno.jz_reader_sdk.js.ReaderBridgeResult<*> -> JSONObject().apply {
        put("Success", success)
        put("Code", code)
        put("Description", description)
        // Data is converted recursively, so any payload type handled here nests inside the result;
        // others become JSONObject.NULL.
        put("Data", data.toJson())
    }
    is List<*> -> JSONArray().apply {
        // Each element converts on its own, so null elements become JSONObject.NULL entries and
        // order is kept.
        this@toJson.forEach { put(it.toJson()) }
    }

    is Map<*, *> -> JSONObject().apply {
        // Keys are stringified, so a null key becomes "null" and keys with equal strings overwrite
        // each other, the last one kept.
        this@toJson.forEach { (key, value) ->
            put(key.toString(), value.toJson())
        }
    }

    else -> JSONObject.NULL  // 保底返回NULL
}

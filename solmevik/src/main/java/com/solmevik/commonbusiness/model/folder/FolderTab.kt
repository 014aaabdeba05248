package com.solmevik.commonbusiness.model.folder

/**
 * A tab of a study list's resource kinds: its resource type and its name (21 "音频课", 22 "音频").
 */
data class FolderTab(var type: Int = 0, var name: String = "")

package com.solmevik.commonbusiness.interfaces

/**
 * 可编辑的资源
 */

interface EditableResource {
    //文件id
    fun getResourceId(): String

    //文件类型
    fun getSourceType(): String
}

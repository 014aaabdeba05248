/*
 * Holds an id and a URL from a response; both start empty.
 */
package com.solmevik.commonbusiness.model

/**
 * 响应数据
 */
class ResDataBean {
    var id:String = ""
    var url:String = ""
}

/*
 * Mutable record of string fields and a Long file size, each starting empty or zero.
 */
package com.solmevik.commonbusiness.model.db

class EbookDB22 {

    var filesize: Long = 0L
    var id = ""
    var title = ""
    var picture = ""
    var ebook_id = ""
    var data = ""
    var platform_zh = ""
    var link = ""

}

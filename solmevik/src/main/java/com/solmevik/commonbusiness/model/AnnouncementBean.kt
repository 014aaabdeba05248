/*
 * Mutable announcement holder with title, id and article, all defaulting empty.
 */
package com.solmevik.commonbusiness.model

class AnnouncementBean {
    var title = ""
    var id = ""

    var article = ""
}

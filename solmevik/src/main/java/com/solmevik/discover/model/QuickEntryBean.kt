/*
 * Response wrapper holding a success flag, a message and a nullable list of quick entries.
 */
package com.solmevik.discover.model

class QuickEntryBean {

    var isSuccess = false
    var msg: String? = null
    var data: MutableList<QuickEntry>? = null
}

/*
 * Mutable holder for a single nullable detail string, null until set.
 */
package com.solmevik.commonbusiness.model

class MessageBean {
    var detail: String? = null
}

/*
 * Pairs a nullable error_code with a nullable MessageBean whose detail holds the text.
 */
package com.solmevik.commonbusiness.model

class ProhibitUserLoginBean {
    var message: MessageBean? = null
    var error_code: String? = null
}

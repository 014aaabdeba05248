/*
 * Mutable pairing of a string key with an Int position that starts at zero.
 */
package com.solmevik.commonbusiness.model.db

class WebDB {
    var key = ""
    var position = 0
}

/*
 * Mutable holder pairing an id string with a data string, both starting empty.
 */
package com.solmevik.commonbusiness.model.db

class EbookDB {

    var id = ""
    var data = ""
}

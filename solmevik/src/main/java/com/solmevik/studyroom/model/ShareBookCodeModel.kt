package com.solmevik.studyroom.model

/**
 * The invitation to read the books shared: the link its QR code carries and the words over it.
 */
class ShareBookCodeModel {
    var url: String = ""
    var words: String = ""
}

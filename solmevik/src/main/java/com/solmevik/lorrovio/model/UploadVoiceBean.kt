package com.solmevik.lorrovio.model

/** The answer to an uploaded voice recording: the address it is kept at. */
class UploadVoiceBean {
    var url: String? = null
}

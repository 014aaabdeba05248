package com.solmevik.commonbusiness.model.my

/** The answer of an image upload: where the stored file can be fetched. */
class UploadFileBean {
    var url: String? = null
}

package com.solmevik.commonbusiness.model.studyroom

/**
 * A certificate or honour of the user: its course, state (apply_status "-1" not applied,
 * credential_status "notpassing"), the files to fetch (pdf_link, download_url, src_url), and
 * whether it is also on the chain (is_lian).
 */
class HonorDataBean {
    var id: Int? = null
    var type: String? = null
    var title: String? = null
    var display_name: String? = null
    var study_evaluate: String? = null
    var apply_status: String? = null
    var credential_status: String? = null
    var link: String = ""
    var pdf_link: String = ""
    var download_url: String = ""
    var src_url: String = ""
    var certificateId: String? = null
    var identificationNo: String = ""

    @set:JvmName("setLianValue")
    var is_lian: Boolean = false

    fun set_lian(lian: Boolean) {
        is_lian = lian
    }
}

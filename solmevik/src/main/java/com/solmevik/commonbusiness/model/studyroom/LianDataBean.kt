package com.solmevik.commonbusiness.model.studyroom

/** A certificate's entry on the chain: the certificate's id and its identification number there. */
class LianDataBean {
    var certificateId: String = ""
    var identificationNo: String = ""
}

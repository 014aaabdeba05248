package com.solmevik.commonbusiness.model

/**
 * A test paper of a knowledge map: its id and page address (it opens as resource type 27), and
 * the certificate that passing it applies for.
 */
class TestVolume {
    var test_paper_id: String = ""
    var test_paper_url: String? = null
    var certificate_id: String? = null
    var certificate_status: String = ""
    var cert_link: String = ""
}

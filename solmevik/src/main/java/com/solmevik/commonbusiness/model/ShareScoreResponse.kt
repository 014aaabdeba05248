package com.solmevik.commonbusiness.model

/**
 * The answer to a share: code 1 when it went through, the points it gave (score, share_score),
 * the server's message and its share note; share_code, share_count and share_medal_img for the
 * share count's medals.
 */
class ShareScoreResponse {
    var code: Int = 0
    var score: Int = 0
    var message: String? = null
    var share_message: String? = null
    var share_code: Int = 0
    var share_score: Int = 0
    var share_count: Int = 0
    var share_medal_img: String? = null
}

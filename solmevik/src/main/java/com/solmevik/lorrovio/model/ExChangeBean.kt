package com.solmevik.lorrovio.model

/** The answer to a coupon exchange: join_status 1 when the code joined the plan, else the refusal's message. */
class ExChangeBean {
    var code: Int = 0
    var message: String? = null
    var join_status: Int = 0
}

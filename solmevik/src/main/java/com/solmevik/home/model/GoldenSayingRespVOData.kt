package com.solmevik.home.model

/** Today's golden saying; data is null when there is none. */
class GoldenSayingRespVOData {
    var data: GoldenSaying? = null

    class GoldenSaying {
        var glodenSayingContent: String? = null
    }
}

/*
 * Mutable holder for one digest entry's book details, mp3 link, duration and listener count.
 */
package com.solmevik.discover.model

class AiDigestBean {
    var duration: Int = 0
    var listenerNumbers: Int = 0
    var id = ""
    var oneDbEbookId = ""
    var ebookName = ""
    var picture = ""
    var writer = ""
    var press = ""
    var externalId = ""
    var format = ""
    var abstractArticle = ""
    var mp3Url = ""
}

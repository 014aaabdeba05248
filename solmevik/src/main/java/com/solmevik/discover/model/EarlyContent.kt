package com.solmevik.discover.model

/** The early check-in task's reward: its points and its text. */
class EarlyContent {
    var score: Int = 0
    var content: String = ""
}

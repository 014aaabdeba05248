/*
 * Groups string constants in a companion object: seven tag keys sharing the tag_home prefix, plus
 * one compile-time key named for an intent total score.
 */
package app.altedor

class AlteDor{
    companion object{
        val TAG_STUDYROOM = "tag_home_studyroom"
        val TAG_HORNER = "tag_home_horner"
        val TAG_MY = "tag_home_my"
        val TAG_DISCOVER = "tag_home_discover"
        val TAG_TODAY_STUDY = "tag_home_todaystudy"
        val TAG_HOMEPAGE = "tag_home_homepage"
        val TAG_AI_LEARN = "tag_home_ai_learn"
        val TAG_RESOURCES = "tag_home_resources"
        const val INTENT_TOTAL_SCORE = "intent_total_score"
    }
}

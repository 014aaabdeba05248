package com.solmevik.commonbusiness.model.lorrovio

/**
 * One post (activity) of a study plan. activity_type 0 is a picture/text post, else a voice post
 * whose length is activity_content_long; activity_checkin_type 0 marks a check-in post;
 * publish_state 0 is stopped; is_top 0 is not pinned.
 */
class StudyDynamic {
    var id: String = ""
    var study_plan: Int? = null
    var user: DynamicUser? = null
    var publish_time: String? = null
    var publish_content: String = ""
    var publish_img: String? = null
    var publish_img_list: ArrayList<String>? = null
    var like_num: Int? = null
    var comment_num: Int? = null
    var publish_state: Int = 0
    var is_like: Boolean = false
    var activity_type: Int = 0
    var activity_content_long: Int = 0
    var activity_checkin_type: Int = 0
    var is_activity_user: Int = 0
    var is_time_out: Int = 0
    var is_studyplan_start_user: Boolean = false
    var is_top: Int = 0
    var review_status: Int = 0
    var score: Int = 0
    var source_title: String? = null
    var source_type_id: Int = 0
    var extra_info: ExtraInfo? = null
    var activity_nomination: Nomination? = null

    /** The follow-up (repeat-after) recordings a voice post carries. */
    class ExtraInfo {
        var repeat_record: ArrayList<RepeatRecordBean>? = null
    }

    /** A post's nomination; status "1" means nominated. */
    class Nomination {
        var status: String? = null
    }

    /** One follow-up recording: its audio and length. */
    class RepeatRecordBean {
        var audio_url: String = ""
        var audio_time: Int = 0
    }
}

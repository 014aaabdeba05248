package com.solmevik.commonbusiness.model.home

/** A track the user recorded, as the study room's collection lists it (time in seconds). */
class OwnTrackBean {
    var audio_name: String? = null
    var audio_bg_img: String? = null
    var audio_play_num: String? = null
    var audio_time: String = ""
}

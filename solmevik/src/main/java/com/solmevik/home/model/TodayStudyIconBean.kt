package com.solmevik.home.model

/** The today-study icon answer (StudyApi.getImgData): the icon's address. */
class TodayStudyIconBean {
    var img_url: String = ""
}

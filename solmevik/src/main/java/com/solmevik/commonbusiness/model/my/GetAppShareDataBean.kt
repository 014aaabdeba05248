package com.solmevik.commonbusiness.model.my

/** The app share card's data: how many days the user has been with the app. */
class GetAppShareDataBean {
    var join_days: String? = null
}

package com.solmevik.home.model

/** What the app share card shows: the user's days with the app and the link its QR code holds. */
class MyShareBean(val join_days: String?, val url: String?)

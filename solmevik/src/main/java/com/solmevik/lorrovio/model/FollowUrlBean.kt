package com.solmevik.lorrovio.model

/** A follow-up reading's uploaded audio: the address it is handed in under. */
class FollowUrlBean(var url: String? = null)

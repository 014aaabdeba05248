package com.solmevik.commonbusiness.model.eventbus

/** Posted when the user opens the "my" tab, so that it reloads the user's info. */
data class UserOnClickMyEvent(val type: Int)

package com.solmevik.commonbusiness.model.eventbus

/** Posted when the user's points changed, so pages showing them reload the user. */
class ScoreChangeNeedRefreshEvent

package com.solmevik.commonbusiness.model.eventbus

/** Asks the today-study page to reload what was completed today. */
class RefreshTodayCompleteEvent

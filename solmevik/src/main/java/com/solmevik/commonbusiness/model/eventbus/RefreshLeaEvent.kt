package com.solmevik.commonbusiness.model.eventbus

/** Posted when the user's learning ability may have changed, so that its display reloads. */
class RefreshLeaEvent

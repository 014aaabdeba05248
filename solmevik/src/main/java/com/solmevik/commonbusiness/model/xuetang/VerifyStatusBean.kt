package com.solmevik.commonbusiness.model.xuetang

/** A course's verification state (XtApi.getCourseVerifyStatus); no caller reads a field of it yet. */
class VerifyStatusBean

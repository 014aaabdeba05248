package com.solmevik.commonbusiness.model.studyroom

/** What the server says about making a study list public (no built caller reads it yet). */
class PublicStudyListResponse

package com.solmevik.lorrovio.model

/** The follow-up reading of a repeat book. No caller reads its members yet. */
class FollowupResponse

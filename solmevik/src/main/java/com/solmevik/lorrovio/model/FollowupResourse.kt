package com.solmevik.lorrovio.model

/** A follow-up reading resource. No caller reads its members yet. */
class FollowupResourse

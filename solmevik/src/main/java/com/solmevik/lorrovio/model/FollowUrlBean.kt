package com.solmevik.lorrovio.model

/** A follow-up reading's audio address. No caller reads its members yet. */
class FollowUrlBean

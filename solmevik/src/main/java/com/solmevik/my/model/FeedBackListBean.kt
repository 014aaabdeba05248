package com.solmevik.my.model

/** The talk of one feedback (its messages and replies), as the feedback detail loads it. */
class FeedBackListBean

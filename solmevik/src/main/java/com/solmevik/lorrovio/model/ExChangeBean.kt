package com.solmevik.lorrovio.model

/** The answer to a coupon exchange. No caller reads its members yet. */
class ExChangeBean

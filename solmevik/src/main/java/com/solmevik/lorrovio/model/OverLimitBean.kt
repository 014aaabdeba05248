package com.solmevik.lorrovio.model

/** The follow-up audio limit. No caller reads its members yet. */
class OverLimitBean

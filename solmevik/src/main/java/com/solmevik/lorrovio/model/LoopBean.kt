package com.solmevik.lorrovio.model

/** A looping entry of a study plan. No caller reads its members yet. */
class LoopBean

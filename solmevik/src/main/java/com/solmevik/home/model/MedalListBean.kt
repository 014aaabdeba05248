package com.solmevik.home.model

/** One special medal. */
class MedalListBean

package com.solmevik.my.model

/** A tab of the follow screen: its title, the list it shows (0 fans, 1 follows) and whose lists they are. */
class FollowFanTabBean(val title: String, val type: Int, val userId: String)

package com.solmevik.setting.model

/** The interaction message setting: its title and whether interaction messages are allowed. */
data class InteractionMsgBean(
    var msg: String? = null,
    var allow_interaction: Boolean? = null
)

/*
 * Wraps an optional RankDeatilsBean so it can be posted as an event.
 */
package com.solmevik.battle.model

class EventData(
    var bean: RankDeatilsBean? = null
)

package com.solmevik.audio.manager

import app.version.GsonHelper
import com.solmevik.audio.db.AudioDatabase
import com.solmevik.commonbusiness.model.search.TrackBean

/**
 * The local album and track store: the downloaded tracks kept in the audio database, each row
 * holding its track as JSON.
 */
object AudioManager2 {

    /** The stored track of that id; an empty track when none is stored. */
    fun getTrack(id: String): TrackBean {
        val row = AudioDatabase.getInstance()?.trackDao?.findTrack(id) ?: return TrackBean()
        return GsonHelper.getInstance().fromJson(row.data, TrackBean::class.java)
    }
}

package com.solmevik.home.model

/** The offline audio progress sent in one upload. */
class RequestAudioSysnVO {
    var list: List<AudioSysnVO>? = null
}

package com.solmevik.audio.ui

/**
 * The own-build audio's play page as the track page opens it (`/audio/OwnBuildUseXimaAudioActivity`,
 * extra audio_params_id, when the player holds an own-build audio): the page that plays one by its id.
 */
class OwnBuildUseXimaAudioActivity : OwnBuildUseAudioActivity()

package com.solmevik.audio.ui

import androidx.appcompat.app.AppCompatActivity

/** No file holds this play screen; AudioFloatManager names it among the pages that show no float. */
class OwnBuildUseAudioActivity : AppCompatActivity()

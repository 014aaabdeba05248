// Stands only for a class name in AudioFloatManager's list of pages without the float bar: no screen opens it (the play page is AudioActivity2).
package com.solmevik.audio.ui

import androidx.appcompat.app.AppCompatActivity

class AudioActivity : AppCompatActivity()

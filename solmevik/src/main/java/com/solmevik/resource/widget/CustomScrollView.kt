package com.solmevik.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** The task sign-in page's scrolling area (a plain ScrollView). */
class CustomScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs)

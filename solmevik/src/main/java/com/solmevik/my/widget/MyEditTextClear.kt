package com.solmevik.my.widget

import android.content.Context
import android.util.AttributeSet

/** The name field of the user info screen: a ClearEditText. */
class MyEditTextClear @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ClearEditText(context, attrs)

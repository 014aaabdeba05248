package com.solmevik.webview.model

/** One point of the list that `PointCallback` hands on for a type; no caller reads its fields. */
class Point

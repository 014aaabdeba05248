package com.solmevik.commonbusiness.model.my

/** The shared-note callers' name for the note model (the same fields: title, content, owning title). */
typealias NodeBean = com.solmevik.commonbusiness.model.home.NoteBean

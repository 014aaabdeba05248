package com.solmevik.lorrovio.model

/** The answer to an uploaded voice recording. No caller reads its members yet. */
class UploadVoiceBean

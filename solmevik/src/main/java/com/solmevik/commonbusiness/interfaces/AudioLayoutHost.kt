package com.solmevik.commonbusiness.interfaces

/**
 * 音频条宿主
 */
interface AudioLayoutHost {
}

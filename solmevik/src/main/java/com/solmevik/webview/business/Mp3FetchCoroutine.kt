/*
 * Requests MP3 data for the given ids from the HTTP API and suspends until the response arrives.
 */
package com.solmevik.webview.business

import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.model.GoldenArticleMp3VOData

internal suspend fun fetchMp3(mp3Ids: ArrayList<Int>): GoldenArticleMp3VOData {
    return HttpService.mp3ERQiApi.getMP3(
        mp3Ids
    ).await()
}

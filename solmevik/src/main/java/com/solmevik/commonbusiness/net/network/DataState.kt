package com.solmevik.commonbusiness.net.network

/** Where a request of BaseRepository.requestHttp stands. */
enum class DataState {
    STATE_LOADING, STATE_SUCCESS, STATE_EMPTY, STATE_FAILED, STATE_ERROR
}

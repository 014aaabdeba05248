/*
 * Loads a page of friend score ranks for userId. The same response also carries the caller's own
 * rank, which is posted to myRank.
 */
package com.solmevik.studyroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseListViewModel2
import com.solmevik.studyroom.StudyRoomApi2
import com.solmevik.studyroom.model.FriendRank
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FriendScoreRankViewModel : BaseListViewModel2<FriendRank>() {

    val myRank = MutableLiveData<Int>()
    /**
     * -1 means no user has been set; fetchFlow then emits an empty list without calling the API.
     */
    var userId = -1

    override suspend fun fetchFlow(): Flow<List<FriendRank>> = flow {
        if (userId == -1) {
            emit(emptyList())
            return@flow
        }
        val data = StudyRoomApi2.getApi().getFriendScoreRank(
            userId,
            offset,
            pageSize
        )
        // A response without data posts null here and emits an empty list.
        myRank.postValue(data.data?.my_rank)
        emit(data.data?.friend_rank ?: emptyList())
    }
}

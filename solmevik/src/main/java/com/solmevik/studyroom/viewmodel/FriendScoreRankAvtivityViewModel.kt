/*
 * Holds a score map that starts as an empty SparseArray, so readers never see a null value.
 */
package com.solmevik.studyroom.viewmodel

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.solmevik.commonbusiness.base.BaseViewModel

class FriendScoreRankAvtivityViewModel :BaseViewModel(){
    val scores = MutableLiveData<SparseArray<Int>>()

    init {
        scores.value = SparseArray()
    }
}

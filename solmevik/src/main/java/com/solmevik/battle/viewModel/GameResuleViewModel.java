/*
 * Exposes one Boolean result value through LiveData to observers of this ViewModel.
 */
package com.solmevik.battle.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class GameResuleViewModel extends ViewModel {
    public MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
}

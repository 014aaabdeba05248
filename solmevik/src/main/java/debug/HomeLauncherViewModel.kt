/*
 * ViewModel holding a user info string, a LiveData for it and a stub home repository created on
 * first use.
 */
package debug

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solmevik.home.repository.HomeRepositoryStub

class HomeLauncherViewModel(userInfomation: String = "姓名张三，年龄28") : ViewModel() {
    var userInfo: String = userInfomation
    private val tag = "HomeViewModel"
    private val repository by lazy { HomeRepositoryStub() }
    var userInfoLiveData = MutableLiveData<String>()

    fun reset() {

    }
}

/*
 * Backs the user-profile edit screen by uploading a new avatar image and submitting a new user
 * name. Each method returns a fresh LiveData at once and fills it later from a coroutine started
 * through the base class helpers. Both first send the input to a sensitive-content check, log its
 * result code and go on to the repository call only when that code is 0.
 */
package com.solmevik.my.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solmevik.common.ktextends.showToast
import com.solmevik.commonbusiness.api.HttpService
import com.solmevik.commonbusiness.base.BaseViewModel
import com.solmevik.commonbusiness.model.HttpResponse
import com.solmevik.commonbusiness.model.my.UploadFileBean
import com.solmevik.common.ktextends.runOnMainThread
import com.solmevik.commonbusiness.viewmodel.CommonViewModel
import com.solmevik.my.repository.MyModelRepository
import java.io.File
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class UserInfoEditViewModel : BaseViewModel() {

    val repository = MyModelRepository()

    /**
     * Posts the upload's data only when the upload returns code 200; a failed check, an exception
     * or any other code posts null instead.
     */
    fun postUserHead(fileUri: String, filename: String): LiveData<UploadFileBean> {
        val resultObj = MutableLiveData<UploadFileBean>()
        launchUIWithHandler({
            // Run the image through the sensitive-content check before uploading it
            try {
                val file = File(fileUri)
                val requestFile = file.asRequestBody("image/*".toMediaType())
                val body =
                    MultipartBody.Part.createFormData("file", filename, requestFile)
                // The check request sends the image as part "file" under the caller's filename,
                // while the later upload names the part "imgupload".
                val checkResponse = HttpService.commonEQApi.mingancijianchaImgFile(body).await()
                CommonViewModel().addEQLogEvent("action", "xxsq_minganci", "touxiang", checkResponse.code.toString())
                // The check treats only code 0 as passing, unlike the upload, which expects 200.
                if (checkResponse.code != 0) {
                    runOnMainThread { showToast(checkResponse.msg) }
                    resultObj.postValue(null)
                    return@launchUIWithHandler
                }
            } catch (e: Exception) {
                showToast(e.toString())
                resultObj.postValue(null)
                return@launchUIWithHandler
            }

            // The file and body are built again here because the earlier ones are scoped inside
            // the try block.
            val file = File(fileUri)
            val multipartBuilder = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
            val imgBody = file.asRequestBody("image/*; charset=utf-8".toMediaType())
            // The header is written by hand and takes the filename from the file path, not from
            // the filename argument.
            multipartBuilder.addPart(
                Headers.headersOf(
                    "Content-Disposition",
                    "form-data; name=\"imgupload\"; filename =\"" + file.name + "\""
                ), imgBody
            )
            val imgUrlResp = repository.postUserHead(multipartBuilder.build())
            if (imgUrlResp.code == 200) {
                resultObj.postValue(imgUrlResp.data)
            } else {
                resultObj.postValue(null)
                showToast(imgUrlResp.msg)
            }
        }, {
            showToast(it.toString())
            resultObj.postValue(null)
        })
        return resultObj
    }

    fun postUserInfo(userName: String): LiveData<HttpResponse<Any>> {
        val resultObj = MutableLiveData<HttpResponse<Any>>()
        val paramsJsonObj = JSONObject()
        paramsJsonObj.put("name", userName)
        // The body is built before the coroutine starts, as JSON with the single key "name".
        val requestBody =
            paramsJsonObj.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        launchUI {
            val checkResponse = CommonViewModel().checkMinGanCi(userName,"userName").await()
            CommonViewModel().addEQLogEvent("action", "xxsq_minganci", "userName", checkResponse.code.toString())
            // A null code gives null != 0, so it counts as a failure; this path returns without
            // posting, and the LiveData keeps no value.
            if (checkResponse.code?.toInt() != 0) {
                runOnMainThread { showToast(checkResponse.msg) }
                return@launchUI
            }
            val result = repository.postUserInfo(requestBody)
            resultObj.postValue(result)
        }
        return resultObj
    }

}

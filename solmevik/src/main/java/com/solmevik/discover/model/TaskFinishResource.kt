/*
 * Holds one task-finish resource's fields and exposes them through ResourceInfo2, where _other
 * builds a string map of parameters chosen by resource_type. It is Parcelable, writing a single
 * version int and recreating an instance from that int.
 */
package com.solmevik.discover.model

import android.os.Parcel
import android.os.Parcelable
import com.solmevik.commonbusiness.constants.IntentParamsConstants
import com.solmevik.commonbusiness.interfaces.ResourceInfo2

class TaskFinishResource : ResourceInfo2, Parcelable {
    override val _resourceType: Int get() {
        return resource_type
    }

        override val _resourceId: String get() {
        // resource_id is an Int, so an unset id yields "0".
        return resource_id.toString()
    }

    override val _other: Map<String, String> get() {
        // Types 14 and 11 get the full parameter map, including basic_url and the task and folder
        // strings; type 2 gets an empty map; any other type, including the default -1, gets only
        // the link.
        return when(resource_type){
            14, 11 -> {
                mapOf(
                        "params_url" to link,
                        "periodical_params_basicurl" to basic_url,
                        "params_resource_type" to resource_type.toString(),
                        "params_resource_id" to  resource_id.toString(),
                        IntentParamsConstants.WEB_PARAMS_IS_TASK to WEB_PARAMS_IS_TASK,
                        IntentParamsConstants.WEB_PARAMS_TASK_FINISH to WEB_PARAMS_TASK_FINISH,
                        "params_folder_id" to STUDYROOM_FOLDER_ID,
                        "params_task_id" to PARAMS_TASK_ID
                )
            }
            2 ->{
                HashMap()
            }
            else -> mapOf("params_url" to link)
        }
    }

    var resource_id: Int = 0 //	资源ID
    var status: Int = 0//	完成状态(1:未完成、2:进行中、3:已完成）
    var title: String = "" // 标题
    var sub_title: String = ""  //	副标题
    var resource_type: Int = -1 //	资源类型
    var link: String = ""  //	跳转链接
    var basic_url: String = ""//学习周报传递参数使用
    var WEB_PARAMS_IS_TASK: String = ""
    var WEB_PARAMS_TASK_FINISH: String = ""
    var STUDYROOM_FOLDER_ID: String = ""//存储在本地文件夹ID
    var PARAMS_TASK_ID: String = ""

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(1)//版本号
    }

    companion object CREATOR : Parcelable.Creator<TaskFinishResource> {
        override fun createFromParcel(parcel: Parcel): TaskFinishResource {
            // Reads back the version int so the parcel position matches writeToParcel, then
            // returns an instance with default field values.
            parcel.readInt()//版本号
            return TaskFinishResource()
        }

        override fun newArray(size: Int): Array<TaskFinishResource?> {
            return arrayOfNulls(size)
        }
    }
}

package com.solmevik.commonbusiness.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.solmevik.commonbusiness.interfaces.ResourceInfo2
import com.solmevik.commonbusiness.model.db.EbookDB

/**
 * An e-book as the lists, the detail page and the study room show it (resource type 5). Screens
 * hand picked books to each other in intents: it travels as its JSON.
 */
class EBookBean : ResourceInfo2, Parcelable {
    var id: String = ""
    var title: String = ""
    var writer: String = ""
    var press: String = ""
    var platform_zh: String = ""
    var platform_num: Int = 0
    var picture: String = ""
    var description: String = ""
    var cate: String = ""
    var isbn: String = ""
    var pub_date: String = ""
    var filesize: String = ""
    var format: String? = null
    var recommend_word: String = ""
    var word_count: Long = 0
    var has_audio: Int = 0
    var link: String = ""
    var status: Int = 0
    var ebook_id: String = ""
    var read_process: String = ""
    var task_finished: Boolean = false
    var is_enroll: Boolean? = null
    var is_ai_unscramble: Boolean? = null
    var ai_unscramble_id: String? = null
    var isjiangou: Boolean = false
    var jianGouID: Int = 0
    var recommendCount: Int = 0

    @SerializedName("is_task")
    var taskFlag: Boolean = false

    fun is_task(): Boolean = taskFlag

    /** The record that the e-book cache keeps: the id and the whole bean as JSON. */
    fun generateEbookDB(): EbookDB = EbookDB().also {
        it.id = id
        it.data = Gson().toJson(this)
    }

    override val _resourceId: String get() = id
    override val _resourceType: Int get() = 5
    override val _other: Map<String, String> get() = mapOf("params_title" to title)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object CREATOR : Parcelable.Creator<EBookBean> {
        override fun createFromParcel(source: Parcel): EBookBean = Gson().fromJson(source.readString(), EBookBean::class.java)
        override fun newArray(size: Int): Array<EBookBean?> = arrayOfNulls(size)
    }
}

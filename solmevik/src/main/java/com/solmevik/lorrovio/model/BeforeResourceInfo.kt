/*
 * Holds msg and code strings. Its Parcelable form writes a single placeholder int, so a copy read
 * back from a parcel has both fields reset to empty strings.
 */
package com.solmevik.lorrovio.model

import android.os.Parcel
import android.os.Parcelable

/**
 * {"code":"0","msg":"success"}
 */
class BeforeResourceInfo: Parcelable{
    var msg:String = ""
    var code:String = ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // 仅写入占位值，msg与code不参与序列化
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<BeforeResourceInfo> {
        /**
         * Reads the placeholder int and returns a new instance with default field values.
         */
        override fun createFromParcel(parcel: Parcel): BeforeResourceInfo {
            // 读取占位值
            parcel.readInt()
            return BeforeResourceInfo(

            )
        }

        override fun newArray(size: Int): Array<BeforeResourceInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BeforeResourceInfo> = Creator()
    }
}

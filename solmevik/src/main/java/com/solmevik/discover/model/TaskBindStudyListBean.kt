/*
 * Parcelable record of four strings plus an optional BindDateSourceData. writeToParcel writes the
 * strings in declaration order, then a presence int and the nested data, and
 * Creator.createFromParcel reads them back in exactly that order. Adding or reordering a field
 * means changing both methods together.
 */
package com.solmevik.discover.model

import android.os.Parcel
import android.os.Parcelable

class TaskBindStudyListBean(
    var id: String = "",
    var source_name: String = "",
    var source_type: String = "",
    var source_id: String = "",
    var source_data: BindDateSourceData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(source_name)
        dest.writeString(source_type)
        dest.writeString(source_id)
        // A leading 0/1 marks whether source_data follows
        source_data?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<TaskBindStudyListBean> {
        /**
         * The strings are non-null when written, so each !! expects a string back and throws if
         * the parcel holds a different layout.
         */
        override fun createFromParcel(parcel: Parcel): TaskBindStudyListBean {
            return TaskBindStudyListBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else BindDateSourceData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TaskBindStudyListBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskBindStudyListBean> = Creator()
    }



}

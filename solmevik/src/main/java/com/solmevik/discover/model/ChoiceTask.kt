/*
 * Parcelable choice task group holding a nullable list of task details, an id and a title. The
 * list goes out as a presence flag (0 or 1), a size and each element via writeParcelable, followed
 * by the id and title strings. The Parcel constructor reads these fields back in exactly that
 * order.
 */
package com.solmevik.discover.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ChoiceTask(
    var choice_list: ArrayList<TaskDetailsBean>? = null,
    var id: String = "",
    /**
     * 选学清单名字
     */
    var title: String = ""
) : Parcelable {
    /**
     * The !! on both strings holds because writeToParcel always writes the non-null id and title.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ArrayList<TaskDetailsBean?>().apply {
            val length = parcel.readInt()
            for (i in 0 until length) {
                // The class loader lets the parcel find the class named in the stream for each
                // element.
                add(parcel.readParcelable<TaskDetailsBean>(ChoiceTask::class.java.classLoader))
            }
        } as ArrayList<TaskDetailsBean>,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        choice_list.let {
            if (it == null) {
                parcel.writeInt(0)
                return@let
            }
            parcel.writeInt(1)
            val size = it.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                parcel.writeParcelable(it[i], flags)
            }
        }
        parcel.writeString(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChoiceTask> {
        override fun createFromParcel(parcel: Parcel): ChoiceTask {
            return ChoiceTask(parcel)
        }

        override fun newArray(size: Int): Array<ChoiceTask?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Parcelable holder for a nullable necessary list and a nullable choice list. Each list goes out
 * as a presence flag (0 or 1), then its size, then its elements, and the Parcel constructor reads
 * them back in that same order. Necessary items go through writeParcelable, while choice tasks are
 * written inline by ChoiceTask's own writeToParcel and read with ChoiceTask.CREATOR.
 */
package com.solmevik.discover.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class Choice(
    /**
     * 必学清单
     */
    var necessary: ArrayList<TaskDetailsBean>? = null,
    /**
     * 选学清单
     */
    var choice: List<ChoiceTask>? = null
) : Parcelable {
    /**
     * Example: a null necessary list and two choice tasks read as 0, then 1, 2 and two inline
     * tasks.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ArrayList<TaskDetailsBean?>().apply {
            val length = parcel.readInt()
            for (i in 0 until length) {
                add(parcel.readParcelable<TaskDetailsBean>(Choice::class.java.classLoader))
            }
        } as ArrayList<TaskDetailsBean>,
        if (parcel.readInt() == 0) null else ArrayList<ChoiceTask>().apply {
            val length = parcel.readInt()
            for (i in 0 until length) {
                add(ChoiceTask.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0 and no size, so the size is read only after a 1 flag.
        necessary.let {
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
        choice.let {
            if (it == null) {
                parcel.writeInt(0)
                return@let
            }
            parcel.writeInt(1)
            val size = it.size
            parcel.writeInt(size)
            for (i in 0 until size) {
                // No class name is written here, so the reader can only rebuild these elements as
                // ChoiceTask.
                it[i].writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Choice> {
        override fun createFromParcel(parcel: Parcel): Choice {
            return Choice(parcel)
        }

        override fun newArray(size: Int): Array<Choice?> {
            return arrayOfNulls(size)
        }
    }
}

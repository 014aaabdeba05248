/*
 * Parcelable wrapper around one click flag that defaults to false. Since only a marker is written,
 * every instance rebuilt by Creator has click false, whatever it was before parceling.
 */
package com.solmevik.discover.model

import android.os.Parcel
import android.os.Parcelable

class TaskConfigData() : Parcelable {
    var click: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    // click is not parceled; only a fixed marker is written
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<TaskConfigData> {
        override fun createFromParcel(parcel: Parcel): TaskConfigData {
            // Reads the marker so the parcel position matches what writeToParcel wrote; the value
            // itself is ignored.
            parcel.readInt()
            return TaskConfigData()
        }

        override fun newArray(size: Int): Array<TaskConfigData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskConfigData> = Creator()
    }


}

/*
 * Carries an admin flag and a folder id through a Parcel, written and read back in the same order.
 */
package com.solmevik.discover.model

import android.os.Parcel
import android.os.Parcelable

class BindDateSourceData(
    var is_admin:Boolean=false,
    var show_folder_id:String=""
):Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as an int, 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if(is_admin)1 else 0)
        parcel.writeString(show_folder_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BindDateSourceData> {
        override fun createFromParcel(parcel: Parcel): BindDateSourceData {
            // Reads follow the write order, flag then string; the !! holds because the non-null
            // field always writes a string.
            return BindDateSourceData(
                is_admin = parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BindDateSourceData?> {
            return arrayOfNulls(size)
        }
    }
}

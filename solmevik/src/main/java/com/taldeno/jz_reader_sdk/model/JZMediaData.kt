/*
 * Carries one media entry's ids, URLs, text, progress and word counts, plus nested child entries,
 * through Android Parcels. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order. Any field that is added, removed
 * or reordered must therefore change in both places together. Children are written as a count
 * followed by each child's own fields, recursively.
 */
package com.taldeno.jz_reader_sdk.model

import android.os.Parcel
import android.os.Parcelable

data class JZMediaData(
    val id: Long = 0,
    val fileId: Int = 0,
    val playUrl: String = "",
    val title: String = "",
    val coverImage: String = "",
    val description: String = "",
    val totalTime: String = "",
    val progress: Double = 0.0,
    val progressMs: Long = 0,
    val externalId: String = "",
    val bookObjectId: String = "",
    val objectId: String = "",
    val audioExternalId: String = "",
    val contentId: String = "",
    val multiFileId: String = "",
    val lrcUrl: String = "",
    val children: List<JZMediaData> = emptyList(),
    val wordCount: Long = 0,
    val currentWordCount: Long = 0
) : Parcelable {
    class Creator : Parcelable.Creator<JZMediaData> {
        /**
         * Every string property is non-null, so writeToParcel never writes a null string and the
         * !! reads hold for its output; a parcel from elsewhere that carries a null string throws
         * here.
         */
        override fun createFromParcel(parcel: Parcel): JZMediaData {
            return JZMediaData(
                id = parcel.readLong(),
                fileId = parcel.readInt(),
                playUrl = parcel.readString()!!,
                title = parcel.readString()!!,
                coverImage = parcel.readString()!!,
                description = parcel.readString()!!,
                totalTime = parcel.readString()!!,
                progress = parcel.readDouble(),
                progressMs = parcel.readLong(),
                externalId = parcel.readString()!!,
                bookObjectId = parcel.readString()!!,
                objectId = parcel.readString()!!,
                audioExternalId = parcel.readString()!!,
                contentId = parcel.readString()!!,
                multiFileId = parcel.readString()!!,
                lrcUrl = parcel.readString()!!,
                // children are written inline without a class name, so read them back the same way
                children = List(parcel.readInt()) { CREATOR.createFromParcel(parcel) },
                wordCount = parcel.readLong(),
                currentWordCount = parcel.readLong()
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires when
         * arrays of this type are unparcelled.
         */
        override fun newArray(size: Int): Array<JZMediaData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JZMediaData> = Creator()
    }
    /**
     * Zero means the parcel contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeInt(fileId)
        out.writeString(playUrl)
        out.writeString(title)
        out.writeString(coverImage)
        out.writeString(description)
        out.writeString(totalTime)
        out.writeDouble(progress)
        out.writeLong(progressMs)
        out.writeString(externalId)
        out.writeString(bookObjectId)
        out.writeString(objectId)
        out.writeString(audioExternalId)
        out.writeString(contentId)
        out.writeString(multiFileId)
        out.writeString(lrcUrl)
        // The count lets the reader know how many children to rebuild; for example, two children
        // write 2, then each child's full field sequence, and an empty list writes only 0.
        out.writeInt(children.size)
        // Flags are passed through so children are written under the same parcelling context as
        // their parent.
        children.forEach { it.writeToParcel(out, flags) }
        out.writeLong(wordCount)
        out.writeLong(currentWordCount)
    }
}

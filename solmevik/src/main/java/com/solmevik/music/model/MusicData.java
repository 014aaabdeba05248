/*
 * Parcelable holder for one playback position update (progress, buffered position and duration)
 * that the service fills in and sends as a broadcast extra. The fields are volatile, so a read on
 * another thread sees the latest write.
 */
package com.solmevik.music.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Observable;

public class MusicData extends Observable implements Parcelable {

    private volatile long progress;
    private volatile long duration;        // 总时间
    private volatile int buffer;           // 缓存

    public MusicData() {
    }

    public int getBuffer() {
        return buffer;
    }

    public long getDuration() {
        return duration;
    }

    public long getProgress() {
        return progress;
    }

    public void setBuffer(int buffer) {
        this.buffer = buffer;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order must match the read order in the Parcel constructor: progress, duration,
        // then buffer.
        parcel.writeLong(progress);
        parcel.writeLong(duration);
        parcel.writeInt(buffer);
    }

    public MusicData(Parcel in) {
        // Reads in the same order writeToParcel writes; a mismatch would swap values between
        // fields.
        progress = in.readLong();
        duration = in.readLong();
        buffer = in.readInt();
    }

    public static final Creator<MusicData> CREATOR = new Creator<MusicData>() {
        @Override
        public MusicData createFromParcel(Parcel parcel) {
            return new MusicData(parcel);
        }

        @Override
        public MusicData[] newArray(int i) {
            return new MusicData[i];
        }
    };
}

/*
 * Wraps one MusicListDetailBean under audio, with a getter and setter, as a Serializable value.
 */
package com.peldavan.net.bean;

import java.io.Serializable;

public class MusicListBean implements Serializable {

    private MusicListDetailBean audio;

    public MusicListDetailBean getAudio() {
        return audio;
    }

    public void setAudio(MusicListDetailBean audio) {
        this.audio = audio;
    }
}

package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignMembersBean implements Serializable {
    private java.util.List<com.peldavan.net.bean.MusicBean> audio;
    private java.util.List<com.peldavan.net.bean.SignMembersBean.DataBean> data;
    public java.util.List<com.peldavan.net.bean.MusicBean> getAudio() {
        return audio;
    }
    public java.util.List<com.peldavan.net.bean.SignMembersBean.DataBean> getData() {
        return data;
    }
    public static class DataBean implements Serializable {
    }
}

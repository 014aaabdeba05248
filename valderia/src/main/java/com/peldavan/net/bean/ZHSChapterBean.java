package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZHSChapterBean implements Serializable {
    private com.peldavan.net.bean.ZHSChapterBean.ChapterBean data;
    public com.peldavan.net.bean.ZHSChapterBean.ChapterBean getData() {
        return data;
    }
    public static class ChapterBean implements Serializable {
        private String cert_status;
        private java.util.List<com.peldavan.net.bean.ZHSChapterBean.DataBean> chapterList;
        private String token;
        private String ts;
        private int videoNum;
        public String getCert_status() {
            return cert_status;
        }
        public java.util.List<com.peldavan.net.bean.ZHSChapterBean.DataBean> getChapterList() {
            return chapterList;
        }
        public String getToken() {
            return token;
        }
        public String getTs() {
            return ts;
        }
        public int getVideoNum() {
            return videoNum;
        }
    }
    public static class DataBean implements Serializable {
    }
}

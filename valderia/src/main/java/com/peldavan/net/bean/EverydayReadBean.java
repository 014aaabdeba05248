/*
 * Holds a top image URL and share URL, plus a list of daily entries that each carry their own
 * date, image URL and share URL. Every field is read-only.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EverydayReadBean implements Serializable {
    private String image_url;
    private String share_url;
    /** The days' reads of a list answer, newest first. */
    private List<ReadBean> results;
    public String getImage_url() {
        return image_url;
    }
    public String getShare_url() {
        return share_url;
    }
    public List<ReadBean> getResults() {
        return results;
    }
    public static class ReadBean implements Serializable {
        /**
         * The date is a string and is never parsed here.
         */
        private String date;
        private String image_url;
        private String share_url;
        public String getDate() {
            return date;
        }
        public String getImage_url() {
            return image_url;
        }
        public String getShare_url() {
            return share_url;
        }
    }
}

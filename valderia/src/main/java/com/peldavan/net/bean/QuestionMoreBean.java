/*
 * Wraps a list of ResultsBean questions for a multi-item list adapter. getResults hands back the
 * stored list itself, or null if nothing was set.
 */
package com.peldavan.net.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionMoreBean implements Serializable {
    private java.util.List<com.peldavan.net.bean.QuestionMoreBean.ResultsBean> results;
    public java.util.List<com.peldavan.net.bean.QuestionMoreBean.ResultsBean> getResults() {
        return results;
    }
    /**
     * One question: its text and answer; its type picks the list row it is shown with.
     */
    public static class ResultsBean implements Serializable, MultiItemEntity {
        private String question_content;
        private String answer_content;
        private int type;
        public String getQuestion_content() {
            return question_content;
        }
        public String getAnswer_content() {
            return answer_content;
        }
        /**
         * type is the only field a caller can write. Until it is set it stays 0, so every entry
         * maps to item type 0.
         */
        public void setType(int type) {
            this.type = type;
        }
        @Override
        public int getItemType() {
            return type;
        }
    }
}

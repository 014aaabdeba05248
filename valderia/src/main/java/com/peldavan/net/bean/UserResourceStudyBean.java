/*
 * Groups a user's study records into one Serializable holder. Each category field points to a
 * static nested wrapper that pairs an int count with an ArrayList of that category's element type;
 * two of the wrappers hold Ximalaya open SDK Album and Track objects. Callers fill the holder
 * through setters and read it back through getters, and no method computes anything or checks one
 * field against another. A canDel flag and an audio field of type MusicListDetailBean sit beside
 * the wrappers. A field that is never set keeps its Java default, so wrappers and lists read as
 * null and canDel reads as false.
 */
package com.peldavan.net.bean;

import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change then
 * fail to read back.
 */
public class UserResourceStudyBean implements Serializable {

    /**
     * Starts false and changes only through setCanDel; no other method in this class reads it.
     */
    private boolean canDel = false;

    public boolean isCanDel() {
        return canDel;
    }

    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }

    /**
     * Each category field from here on is null until its setter runs, so callers must check it
     * before calling getCount or getItems on it.
     */
    private StudyNoteBean note;

    public StudyNoteBean getNote() {
        return note;
    }

    public void setNote(StudyNoteBean note) {
        this.note = note;
    }

    private StudyKnowledgeBean knowledge;

    public StudyKnowledgeBean getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(StudyKnowledgeBean knowledge) {
        this.knowledge = knowledge;
    }

    private StudyCourseBean course;

    public StudyCourseBean getCourse() {
        return course;
    }

    public void setCourse(StudyCourseBean course) {
        this.course = course;
    }

    private StudyBaiKeBean baike;

    public StudyBaiKeBean getBaike() {
        return baike;
    }

    public void setBaike(StudyBaiKeBean baike) {
        this.baike = baike;
    }

    private StudyArticleBean article;

    public StudyArticleBean getArticle() {
        return article;
    }

    public void setArticle(StudyArticleBean article) {
        this.article = article;
    }

    /**
     * The field and its accessors use the name chaoxing, while its type is StudyPeriodicalBean;
     * getChaoxing and setChaoxing follow the field name.
     */
    private StudyPeriodicalBean chaoxing;

    public StudyPeriodicalBean getChaoxing() {
        return chaoxing;
    }

    public void setChaoxing(StudyPeriodicalBean chaoxing) {
        this.chaoxing = chaoxing;
    }

    private StudyAlbumBean album;

    public StudyAlbumBean getAlbum() {
        return album;
    }

    public void setAlbum(StudyAlbumBean album) {
        this.album = album;
    }

    private StudyTrackBean track;

    public StudyTrackBean getTrack() {
        return track;
    }

    public void setTrack(StudyTrackBean track) {
        this.track = track;
    }

    private StudyEBookBean ebook;

    public StudyEBookBean getEbook() {
        return ebook;
    }

    public void setEbook(StudyEBookBean ebook) {
        this.ebook = ebook;
    }

    /**
     * Unlike the other categories, audio holds a MusicListDetailBean directly rather than a
     * count-and-items wrapper.
     */
    private MusicListDetailBean audio;

    public MusicListDetailBean getAudio() {
        return audio;
    }

    public void setAudio(MusicListDetailBean audio) {
        this.audio = audio;
    }

    @Override
    public String toString() {
        // Prints the nine category wrappers in a fixed order, each through its own toString.
        // canDel and audio are left out, and an unset wrapper prints as the text null.
        return "UserResourceStudyBean{" +
                "knowledge=" + knowledge +
                ", course=" + course +
                ", baike=" + baike +
                ", article=" + article +
                ", chaoxing=" + chaoxing +
                ", album=" + album +
                ", track=" + track +
                ", note=" + note +
                ", ebook=" + ebook +
                '}';
    }

    /**
     * Every wrapper is a static nested class, so it serializes without an enclosing
     * UserResourceStudyBean. The same count-plus-items shape repeats for each category below.
     */
    public static class StudyEBookBean implements Serializable {
        /**
         * count is stored apart from items and is never derived from it. A count of 12 set beside
         * a list of 10 stays 12.
         */
        private int count;
        /**
         * getItems returns the stored list itself, so adding to it changes this wrapper. ArrayList
         * serializes each element, so serializing succeeds only if every element's type is itself
         * serializable.
         */
        private ArrayList<UserEBookBean> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<UserEBookBean> getItems() {
            return items;
        }

        public void setItems(ArrayList<UserEBookBean> items) {
            this.items = items;
        }

        /**
         * The items list prints through ArrayList.toString, which calls toString on each element,
         * giving for example count=2, items=[a, b]; an unset list prints as null.
         */
        @Override
        public String toString() {
            return "StudyEBookBean{" +
                    "count=" + count +
                    ", items=" + items +
                    '}';
        }
    }

    /**
     * Same shape as StudyEBookBean but holds NoteBean items. The outer toString prints it after
     * track and before ebook.
     */
    public static class StudyNoteBean implements Serializable {
        private int count;
        private ArrayList<NoteBean> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<NoteBean> getItems() {
            return items;
        }

        public void setItems(ArrayList<NoteBean> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            return "StudyNoteBean{" +
                    "count=" + count +
                    ", items=" + items +
                    '}';
        }
    }

    /**
     * Holds SDK Track objects, so Java serialization of this wrapper depends on those objects
     * being serializable as well.
     */
    public static class StudyTrackBean implements Serializable {
        private int count;
        private ArrayList<Track> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<Track> getItems() {
            return items;
        }

        public void setItems(ArrayList<Track> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            return "StudyTrackBean{" +
                    "count=" + count +
                    ", items=" + items +
                    '}';
        }
    }

    /**
     * Holds SDK Album objects and has the same serialization dependency as StudyTrackBean.
     */
    public static class StudyAlbumBean implements Serializable {
        private int count;
        private ArrayList<Album> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<Album> getItems() {
            return items;
        }

        public void setItems(ArrayList<Album> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            return "StudyAlbumBean{" +
                    "count=" + count +
                    ", items=" + items +
                    '}';
        }
    }

    /**
     * Backs the outer chaoxing field, holding UserPeriodicalBean items.
     */
    public static class StudyPeriodicalBean implements Serializable {
        private int count;
        private ArrayList<UserPeriodicalBean> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<UserPeriodicalBean> getItems() {
            return items;
        }

        public void setItems(ArrayList<UserPeriodicalBean> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            return "StudyPeriodicalBean{" +
                    "count=" + count +
                    ", items=" + items +
                    '}';
        }
    }

    public static class StudyArticleBean implements Serializable {
        private int count;
        private ArrayList<UserArticleStudyBean> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<UserArticleStudyBean> getItems() {
            return items;
        }

        public void setItems(ArrayList<UserArticleStudyBean> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            return "StudyArticleBean{" +
                    "count=" + count +
                    ", items=" + items +
                    '}';
        }
    }

    public static class StudyBaiKeBean implements Serializable {
        private int count;
        private ArrayList<UserBaiKeStudyBean> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<UserBaiKeStudyBean> getItems() {
            return items;
        }

        public void setItems(ArrayList<UserBaiKeStudyBean> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            return "StudyBaiKeBean{" +
                    "count=" + count +
                    ", items=" + items +
                    '}';
        }
    }

    public static class StudyCourseBean implements Serializable {
        private int count;
        private ArrayList<UserCourseStudyBean> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<UserCourseStudyBean> getItems() {
            return items;
        }

        public void setItems(ArrayList<UserCourseStudyBean> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            return "StudyCourseBean{" +
                    "count=" + count +
                    ", items=" + items +
                    '}';
        }
    }

    public static class StudyKnowledgeBean implements Serializable {
        private int count;
        private ArrayList<UserKnowledgeBean> items;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public ArrayList<UserKnowledgeBean> getItems() {
            return items;
        }

        public void setItems(ArrayList<UserKnowledgeBean> items) {
            this.items = items;
        }

        @Override
        public String toString() {
            return "StudyKnowledgeBean{" +
                    "count=" + count +
                    ", items=" + items +
                    '}';
        }
    }
}

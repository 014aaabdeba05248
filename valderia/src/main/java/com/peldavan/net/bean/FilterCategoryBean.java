/*
 * Holds the filter choices, which are a list of area entries and a PlatformDataBean with two
 * platform lists, other and union. AreaBean, OtherPlatformsBean and UnionPlatformsBean each
 * declare the same four fields, code, name, selected and url, but they are separate classes.
 * PlatformBean drops url and adds localLevel. The entry classes have setters, so a caller can
 * change an entry in place, while the outer bean and PlatformDataBean expose their lists only
 * through getters.
 */
package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterCategoryBean implements Serializable {
    /**
     * Null until it is filled. getArea returns this same list, so changing selected on an entry
     * through it changes the entry held here.
     */
    private java.util.List<AreaBean> area;
    private PlatformDataBean platform;
    public java.util.List<AreaBean> getArea() {
        return area;
    }
    public PlatformDataBean getPlatform() {
        return platform;
    }
    /**
     * One area choice. Its code, name and selected flag can be read, and its url can only be set.
     */
    public static class AreaBean implements Serializable {
        private int code;
        private String name;
        /**
         * Defaults to false until setSelected or filling sets it.
         */
        private boolean selected;
        private String url;
        public int getCode() {
            return code;
        }
        public String getName() {
            return name;
        }
        public boolean isSelected() {
            return selected;
        }
        public void setCode(int code) {
            this.code = code;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
        public void setUrl(String url) {
            this.url = url;
        }
    }
    /**
     * One entry of the other platforms list. Its code and name can be read, and its selected flag
     * and url are written through setters.
     */
    public static class OtherPlatformsBean implements Serializable {
        private int code;
        private String name;
        private boolean selected;
        private String url;
        public int getCode() {
            return code;
        }
        public String getName() {
            return name;
        }
        public void setCode(int code) {
            this.code = code;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
        public void setUrl(String url) {
            this.url = url;
        }
    }
    /**
     * One entry of the union platforms list. It has the same fields and accessors as AreaBean,
     * including isSelected, and its url can only be set.
     */
    public static class UnionPlatformsBean implements Serializable {
        private int code;
        private String name;
        private boolean selected;
        private String url;
        public int getCode() {
            return code;
        }
        public String getName() {
            return name;
        }
        public boolean isSelected() {
            return selected;
        }
        public void setCode(int code) {
            this.code = code;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
        public void setUrl(String url) {
            this.url = url;
        }
    }
    /**
     * A platform choice that has no url field but adds an int localLevel. All four of its fields
     * have both a getter and a setter.
     */
    public static class PlatformBean implements Serializable {
        private int code;
        /**
         * Defaults to 0 until it is set.
         */
        private int localLevel;
        private String name;
        private boolean selected;
        public int getCode() {
            return code;
        }
        public int getLocalLevel() {
            return localLevel;
        }
        public String getName() {
            return name;
        }
        public boolean isSelected() {
            return selected;
        }
        public void setCode(int code) {
            this.code = code;
        }
        public void setLocalLevel(int localLevel) {
            this.localLevel = localLevel;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
    /**
     * The platform filter: the other platforms and the union platforms one can pick.
     */
    public static class PlatformDataBean implements Serializable {
        /**
         * Both lists are null until filled, and their getters return the stored lists, not copies.
         */
        private java.util.List<OtherPlatformsBean> other_platforms;
        private java.util.List<UnionPlatformsBean> union_platforms;
        public java.util.List<OtherPlatformsBean> getOther_platforms() {
            return other_platforms;
        }
        public java.util.List<UnionPlatformsBean> getUnion_platforms() {
            return union_platforms;
        }
    }
}

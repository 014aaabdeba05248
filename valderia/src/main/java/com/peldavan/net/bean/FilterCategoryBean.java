package com.peldavan.net.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterCategoryBean implements Serializable {
    private java.util.Collection<? extends com.peldavan.net.bean.FilterCategoryBean.AreaBean> area;
    private String platform;
    public java.util.Collection<? extends com.peldavan.net.bean.FilterCategoryBean.AreaBean> getArea() {
        return area;
    }
    public String getPlatform() {
        return platform;
    }
    public static class AreaBean implements Serializable {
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
    public static class PlatformBean implements Serializable {
        private int code;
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
}

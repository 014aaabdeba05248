package com.solmevik.pelrerel.model;

import com.solmevik.commonbusiness.interfaces.ResourceInfo2;

import java.util.Collections;
import java.util.Map;

/**
 * A resource listed on a micro-knowledge page; classType is the page's list tag, which picks the
 * list's columns. A course (resource_type 2) says whether it is free, has an exam and gives a
 * certificate (verified_active), each 1 for yes.
 */
public class KnowledgeResource implements ResourceInfo2 {
    private String resource_id = "";
    private int resource_type;
    private String title = "";
    private String pic = "";
    private int classType;
    private int is_free;
    private int is_have_exam;
    private int verified_active;

    public String getTitle() { return title; }
    public String getPic() { return pic; }
    public int getClassType() { return classType; }
    public void setClassType(int classType) { this.classType = classType; }
    public int getIs_free() { return is_free; }
    public int getIs_have_exam() { return is_have_exam; }
    public int getVerified_active() { return verified_active; }

    @Override
    public String get_resourceId() { return resource_id; }

    @Override
    public int get_resourceType() { return resource_type; }

    @Override
    public int get_resourceStatus() { return ResourceInfoDefaults.defaultValue(this); }

    @Override
    public Map<String, String> get_other() { return Collections.singletonMap("params_title", title); }
}

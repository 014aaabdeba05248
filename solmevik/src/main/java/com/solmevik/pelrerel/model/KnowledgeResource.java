package com.solmevik.pelrerel.model;

import com.solmevik.commonbusiness.interfaces.ResourceInfo2;

import java.util.Collections;
import java.util.Map;

/**
 * A resource listed on a micro-knowledge page; classType is the page's list tag, which picks the
 * list's columns.
 */
public class KnowledgeResource implements ResourceInfo2 {
    private String resource_id = "";
    private int resource_type;
    private String title = "";
    private String pic = "";
    private int classType;

    public String getTitle() { return title; }
    public String getPic() { return pic; }
    public int getClassType() { return classType; }
    public void setClassType(int classType) { this.classType = classType; }

    @Override
    public String get_resourceId() { return resource_id; }

    @Override
    public int get_resourceType() { return resource_type; }

    @Override
    public int get_resourceStatus() { return ResourceInfoDefaults.defaultValue(this); }

    @Override
    public Map<String, String> get_other() { return Collections.singletonMap("params_title", title); }
}

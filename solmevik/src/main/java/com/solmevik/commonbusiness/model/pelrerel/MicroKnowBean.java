package com.solmevik.commonbusiness.model.pelrerel;

import com.solmevik.commonbusiness.interfaces.ResourceInfo2;

import java.util.Collections;
import java.util.Map;

/**
 * A micro-knowledge item: how many learned, took its test and liked it, and its certificate state
 * ("1" applied, "3" issued with cert_link). It opens as resource type 40, the knowledge page that
 * shows these.
 */
public class MicroKnowBean implements ResourceInfo2 {
    private String id = "";
    private String title = "";
    private String pic = "";
    private int click_num;
    private int exam_num;
    private int like_num;
    private String certificate_status;
    private String cert_link;
    private int classType;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getPic() { return pic; }
    public int getClick_num() { return click_num; }
    public int getExam_num() { return exam_num; }
    public int getLike_num() { return like_num; }
    public String getCertificate_status() { return certificate_status; }
    public String getCert_link() { return cert_link; }
    public int getClassType() { return classType; }
    public void setClassType(int classType) { this.classType = classType; }

    @Override
    public String get_resourceId() { return id; }

    @Override
    public int get_resourceType() { return 40; }

    @Override
    public int get_resourceStatus() { return ResourceInfoDefaults.defaultValue(this); }

    @Override
    public Map<String, String> get_other() { return Collections.singletonMap("params_title", title); }
}

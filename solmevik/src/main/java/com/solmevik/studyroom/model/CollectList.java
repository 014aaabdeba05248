package com.solmevik.studyroom.model;

import com.solmevik.commonbusiness.interfaces.EditableResource;

/**
 * A study list the user collected: its id, the folder it stands for (from_folder_id is the folder
 * it was collected from), name, owner, resource count, and whether it is an admin (recommended) list.
 * As an editable resource it is a folder under its own id.
 */
public class CollectList implements EditableResource {
    private String id;
    private String folder_id;
    private String from_folder_id;
    private String name;
    private String username;
    private int resource_count;
    private boolean is_admin;

    public String getId() {
        return id;
    }

    public String getFolder_id() {
        return folder_id;
    }

    public String getFrom_folder_id() {
        return from_folder_id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public int getResource_count() {
        return resource_count;
    }

    public boolean is_admin() {
        return is_admin;
    }

    @Override
    public String getResourceId() {
        return id;
    }

    @Override
    public String getSourceType() {
        return "folder";
    }
}

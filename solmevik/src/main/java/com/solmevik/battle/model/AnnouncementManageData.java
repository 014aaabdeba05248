package com.solmevik.battle.model;

/**
 * A battle notice's page, as the server answers it.
 */
public class AnnouncementManageData {
    public String title;
    public String content;
}

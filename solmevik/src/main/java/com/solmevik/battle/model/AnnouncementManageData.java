package com.solmevik.battle.model;

/**
 * A battle notice's page, as the server answers it. No caller reads a field of it yet.
 */
public class AnnouncementManageData {
}

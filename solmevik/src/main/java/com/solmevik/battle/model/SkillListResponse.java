package com.solmevik.battle.model;

import java.util.List;

/**
 * A page of skill tournaments.
 */
public class SkillListResponse {
    public List<SkillInfo> results;
}

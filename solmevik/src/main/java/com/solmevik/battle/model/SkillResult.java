package com.solmevik.battle.model;

/**
 * The outcome of a submitted skill tournament, as the play endpoint answers it. No caller reads a field of it yet.
 */
public class SkillResult {
}

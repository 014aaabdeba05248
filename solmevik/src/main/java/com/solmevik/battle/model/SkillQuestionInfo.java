package com.solmevik.battle.model;

/**
 * A question of a skill tournament, as the play endpoint answers it. No caller reads a field of it yet.
 */
public class SkillQuestionInfo {
}

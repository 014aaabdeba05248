package com.solmevik.battle.model;

import java.util.ArrayList;

/**
 * The questions of a skill tournament to answer, as the play endpoint answers them (action get_questions).
 */
public class SkillQuestionInfo {
    public String title;
    public ArrayList<GameReviewResponse> questions;
}

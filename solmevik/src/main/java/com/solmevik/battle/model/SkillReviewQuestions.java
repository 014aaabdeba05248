package com.solmevik.battle.model;

import java.util.ArrayList;

/**
 * The questions of a finished skill tournament, for review.
 */
public class SkillReviewQuestions {
    public String title;
    public ArrayList<GameReviewResponse> questions;
}

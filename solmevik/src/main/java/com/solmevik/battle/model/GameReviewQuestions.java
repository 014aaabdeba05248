package com.solmevik.battle.model;

/**
 * The questions of a played battle, for review. No caller reads a field of it yet.
 */
public class GameReviewQuestions {
}

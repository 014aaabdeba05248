package com.solmevik.battle.model;

/**
 * The right answers of a played question, as the play endpoint answers them. No caller reads a field of it yet.
 */
public class GameViewAnswer {
}

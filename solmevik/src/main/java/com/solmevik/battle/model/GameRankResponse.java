package com.solmevik.battle.model;

/**
 * A page of a season's ranking. No caller reads a field of it yet.
 */
public class GameRankResponse {
}

package com.solmevik.battle.model;

/**
 * The answer to a request for an opponent. No caller reads a field of it yet.
 */
public class GameFindResponse {
}

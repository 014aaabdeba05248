package com.solmevik.battle.model;

/**
 * The state of a battle, as the play endpoint answers it. No caller reads a field of it yet.
 */
public class GameStatusBean {
}

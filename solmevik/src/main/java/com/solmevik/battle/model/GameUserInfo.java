package com.solmevik.battle.model;

/**
 * A player of a battle as the server names them: nickname and avatar address.
 */
public class GameUserInfo {
    public String nickname;
    public String cover;
}

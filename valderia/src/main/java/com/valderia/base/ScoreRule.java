/*
 * Holder for one user score rule string, with a getter and setter.
 */
package com.valderia.base;

public class ScoreRule {
String user_score_rule;

    public String getUser_score_rule() {
        return user_score_rule;
    }

    public void setUser_score_rule(String user_score_rule) {
        this.user_score_rule = user_score_rule;
    }
}

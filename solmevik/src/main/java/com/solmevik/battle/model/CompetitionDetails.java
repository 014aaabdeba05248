package com.solmevik.battle.model;

/**
 * A competition's detail: its season and the season's levels (schedule).
 */
public class CompetitionDetails {
    public String title;
    public SeasonInfo season_info;

    /** The current season of the competition. */
    public static class SeasonInfo {
        public String title;
        public java.util.ArrayList<Schedule> schedule;

        /** A level of the season: its rank title and badge, whether the player entered or completed it, and its stars. */
        public static class Schedule {
            public int level;
            public String level_title;
            public String level_image_big_icon;
            public int is_complete;
            public int is_enter;
            public Integer stars;
            public int upgrade_stars;

            public int getLevel() {
                return level;
            }

            public String getLevelTitle() {
                return level_title;
            }

            public String getLevelImageBigIcon() {
                return level_image_big_icon;
            }

            public int getIsComplete() {
                return is_complete;
            }

            public int getIsEnter() {
                return is_enter;
            }

            public Integer getStars() {
                return stars;
            }

            public int getUpgradeStars() {
                return upgrade_stars;
            }
        }
    }
}

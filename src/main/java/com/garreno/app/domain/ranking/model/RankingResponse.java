/*
 * A Gson model of the ranking screen: title, description, image and score label, a nested TopThree
 * for the first three places and an ArrayList of RankingUser rows. Gson fills the private fields
 * by their JSON keys, and the getters return them as stored, so any missing key reads as null.
 */
package com.garreno.app.domain.ranking.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The ranking screen: its header, the podium and the users below it.
 */
public class RankingResponse {
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("ranking_image")
    private String rankingImage;
    @SerializedName("score_label")
    private String scoreLabel;
    @SerializedName("top_three")
    private TopThree topThree;
    /**
     * Declared as ArrayList, so Gson builds one for this field; if the key is absent, the field
     * stays null rather than becoming an empty list.
     */
    @SerializedName("ranking")
    private ArrayList<RankingUser> ranking;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getRankingImage() {
        return rankingImage;
    }

    public String getScoreLabel() {
        return scoreLabel;
    }

    public TopThree getTopThree() {
        return topThree;
    }

    public ArrayList<RankingUser> getRanking() {
        return ranking;
    }

    /**
     * The first three places; a place nobody holds is null.
     */
    public static class TopThree {
        /**
         * The keys position_1 to position_3 map to position1 to position3; each getter returns
         * null if its key is absent.
         */
        @SerializedName("position_1")
        private RankingUser position1;
        @SerializedName("position_2")
        private RankingUser position2;
        @SerializedName("position_3")
        private RankingUser position3;

        public RankingUser getPosition1() {
            return position1;
        }

        public RankingUser getPosition2() {
            return position2;
        }

        public RankingUser getPosition3() {
            return position3;
        }
    }
}

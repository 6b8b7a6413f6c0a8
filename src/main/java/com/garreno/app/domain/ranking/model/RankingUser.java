/*
 * A Gson model of one ranking row: position, name, image, level and its image, the score as a
 * string, and whether the row is the logged-in user. Keys map through SerializedName; an absent
 * key leaves null, so unboxing position or loggedUser without a null check throws.
 */
package com.garreno.app.domain.ranking.model;

import com.google.gson.annotations.SerializedName;

/**
 * One user of the ranking, as the server sends it.
 */
public class RankingUser {
    @SerializedName("position")
    private Integer position;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("level")
    private String level;
    @SerializedName("level_image")
    private String level_image;
    @SerializedName("score_str")
    private String score_str;
    @SerializedName("logged_user")
    private Boolean loggedUser;

    public Integer getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getLevel() {
        return level;
    }

    public String getLevel_image() {
        return level_image;
    }

    public String getScore_str() {
        return score_str;
    }

    public Boolean getLoggedUser() {
        return loggedUser;
    }
}

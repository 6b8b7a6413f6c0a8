/*
 * A Gson model of one points rule: a name, a score, a score label and a time rate in minutes, each
 * read from its snake_case key. The fields are boxed, so a key absent from the JSON leaves null
 * rather than zero.
 */
package com.garreno.app.domain.ranking.model;

import com.google.gson.annotations.SerializedName;

/**
 * One way of collecting points.
 */
public class GamificationRule {
    @SerializedName("name")
    private String name;
    @SerializedName("score")
    private Integer score;
    @SerializedName("score_label")
    private String scoreLabel;
    @SerializedName("time_rate_in_min")
    private Integer timeRateInMin;

    public String getName() {
        return name;
    }

    public Integer getScore() {
        return score;
    }

    public String getScoreLabel() {
        return scoreLabel;
    }

    public Integer getTimeRateInMin() {
        return timeRateInMin;
    }
}

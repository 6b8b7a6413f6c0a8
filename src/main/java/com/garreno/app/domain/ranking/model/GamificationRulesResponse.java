package com.garreno.app.domain.ranking.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The rules screen: an optional alert for the user and the list of rules.
 */
public class GamificationRulesResponse {
    @SerializedName("user_alert")
    private String userAlert;
    @SerializedName("rules")
    private List<GamificationRule> rules;

    public String getUserAlert() {
        return userAlert;
    }

    public List<GamificationRule> getRules() {
        return rules;
    }
}

package br.com.alvebex.gamification.rules.ui;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

/**
 * Entry of the "rules" route for callers that hold the composer themselves.
 */
public final class RulesUi {
    private RulesUi() {
    }

    public static void rulesScreen(NavHostController navController, Composer composer, int changed) {
        GamificationRulesScreenKtKt.GamificationRulesScreen(navController, composer, changed);
    }
}

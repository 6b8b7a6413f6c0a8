package br.com.alvebex.gamification.ranking.ui;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Entry of the "ranking" route for callers that hold the composer themselves.
 */
public final class RankingUi {
    private RankingUi() {
    }

    public static void rankingScreen(NavHostController navController, Function0<Unit> onFinish, Composer composer,
            int changed) {
        RankingContentKt.RankingContent(navController, onFinish, composer, changed);
    }
}

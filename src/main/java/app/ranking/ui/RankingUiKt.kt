/*
 * Builds Compose UI for a ranking screen: a full-size box holding one 42f element, a vertical list
 * of user rows, and a vertical list of rule cards. Each function writes straight into the
 * composer. It folds `changed` and its arguments into a `dirty` bitmask and may take the skip
 * branch. Otherwise it emits nested layout nodes through one repeated call sequence, and it ends
 * by storing a lambda that re-calls itself with `changed or 1`. renderUserList forwards its
 * scoreLabel bits to every renderUserRow, while renderRuleList passes 0, so each renderRuleCard
 * checks its rule itself. When the list is null, neither list function emits anything beyond its
 * start and end calls.
 */
package app.ranking.ui

import C1.o_2
import H.r_2
import R0.i_2
import R0.l
import Y0.M
import Y0.T_2
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.q_2
import androidx.compose.material.C_2
import androidx.compose.material.N_2
import com.garreno.app.domain.ranking.model.GamificationRule
import com.garreno.app.domain.ranking.model.RankingUser
import k.s_2
import o0.B_2
import theme.AppFontFamily

/**
 * Takes no data arguments, so only `changed` decides the skip. The body emits one box node that
 * fills the size and holds a single element sized 42f and aligned with R0.b_2.e.
 */
fun renderLoadingIndicator(composer: F0.g_2?, changed: Int) {
    val composer2 = composer as androidx.compose.runtime.d_2
    composer2.V(-1776041577)
    // With changed = 0 and composer2.y() returning true, the node-building branch is not run; any
    // nonzero `changed` always rebuilds.
    if (changed == 0 && composer2.y()) {
        composer2.N()
    } else {
        val companion = i_2.b
        val fillMaxSize = q_2.c
        val boxMeasurePolicy = androidx.compose.foundation.layout.e_2.e(R0.b_2.a, false)
        val currentCompositeKeyHash = composer2.P
        val currentCompositionLocalMap = composer2.n()
        val materializedModifier = androidx.compose.ui.b_2.c(composer2, fillMaxSize)
        val constructor = androidx.compose.ui.node.d_2.b
        // If composer2.a is not an F0.c_2, F0.b_2.D() runs and a NullPointerException is thrown
        // before any node is started. The same guard appears before every node in this file.
        if (composer2.a !is F0.c_2) {
            F0.b_2.D()
            throw NullPointerException()
        }
        composer2.X()
        if (composer2.O) {
            composer2.m(constructor)
        } else {
            composer2.g0()
        }
        F0.b_2.N(composer2, androidx.compose.ui.node.d_2.e, boxMeasurePolicy)
        F0.b_2.N(composer2, androidx.compose.ui.node.d_2.d, currentCompositionLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.d_2.f
        // The captured key hash is written only when composer2.O is true or composer2.I() differs
        // from the value read into currentCompositeKeyHash before the node began.
        if (composer2.O || composer2.I() != currentCompositeKeyHash) {
            composer2.d0(currentCompositeKeyHash)
            composer2.c(currentCompositeKeyHash, setCompositeKeyHash)
        }
        F0.b_2.N(composer2, androidx.compose.ui.node.d_2.c, materializedModifier)
        // Builds the inner element's modifier from the shared companion: size 42f, then alignment
        // R0.b_2.e inside the box.
        val indicatorModifier = androidx.compose.foundation.layout.g_2.a.c(q_2.g(companion, 42f), R0.b_2.e)
        C_2.a(0.0f, 0, 0, H4.a_2.i(composer2, 2131100556), 0L, composer2, indicatorModifier)
        // Pairs with composer2.X() above; each node opened with X() is later matched by one
        // q(true).
        composer2.q(true)
    }
    // The stored lambda calls this function again with the same arguments and with bit 1 set in
    // `changed`.
    composer2.s()?.d = { restartComposer, _ -> renderLoadingIndicator(restartComposer, changed or 1) }
}

/**
 * Lays out one column node with 10f spacing and emits one renderUserRow per list element, in list
 * order.
 */
fun renderUserList(modifier: l, list: ArrayList<RankingUser>?, scoreLabel: String, composer: F0.g_2?, changed: Int) {
    val composer2 = composer as androidx.compose.runtime.d_2
    composer2.V(-340855096)
    // Three two-bit slots are built, one per argument: bits 6 for modifier (4 if composer2.g
    // reports a difference, else 2), bits 48 for list (32 or 16) and bits 384 for scoreLabel (256
    // or 128). A slot already set in `changed` is kept as given.
    var dirty = if ((changed and 6) == 0) {
        (if (composer2.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composer2.i(list)) 32 else 16)
    }
    if ((changed and 384) == 0) {
        dirty = dirty or (if (composer2.g(scoreLabel)) 256 else 128)
    }
    // With changed = 0 and no argument reported, dirty = 2|16|128 = 146, and 146 and 147 = 146
    // makes the skip possible. If only the modifier is reported, dirty = 4|16|128 = 148, and 148
    // and 147 = 144, so the body runs.
    if ((dirty and 147) == 146 && composer2.y()) {
        composer2.N()
    } else if (list != null) {
        val columnMeasurePolicy = o0.h_2.a(androidx.compose.foundation.layout.a_2.g(10f), R0.b_2.Y, composer2, 6)
        val currentCompositeKeyHash = composer2.P
        val currentCompositionLocalMap = composer2.n()
        val materializedModifier = androidx.compose.ui.b_2.c(composer2, modifier)
        val constructor = androidx.compose.ui.node.d_2.b
        if (composer2.a !is F0.c_2) {
            F0.b_2.D()
            throw NullPointerException()
        }
        composer2.X()
        if (composer2.O) {
            composer2.m(constructor)
        } else {
            composer2.g0()
        }
        F0.b_2.N(composer2, androidx.compose.ui.node.d_2.e, columnMeasurePolicy)
        F0.b_2.N(composer2, androidx.compose.ui.node.d_2.d, currentCompositionLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.d_2.f
        if (composer2.O || composer2.I() != currentCompositeKeyHash) {
            composer2.d0(currentCompositeKeyHash)
            composer2.c(currentCompositeKeyHash, setCompositeKeyHash)
        }
        F0.b_2.N(composer2, androidx.compose.ui.node.d_2.c, materializedModifier)
        composer2.T(-589853682)
        // The scoreLabel slot (256 or 128) shifted right by 3 becomes 32 or 16, and the mask 112
        // keeps only that. For dirty = 146, the row gets 18 and 112 = 16. The row's user slot is
        // therefore always 0, so each row checks its own user.
        for (user in list) {
            renderUserRow(user, scoreLabel, composer2, (dirty shr 3) and 112)
        }
        // Closes the group opened by T(-589853682) before the loop; the following q(true) closes
        // the column node.
        composer2.q(false)
        composer2.q(true)
    }
    // The stored lambda calls this function again with the same modifier, list and scoreLabel and
    // with bit 1 set in `changed`.
    composer2.s()?.d = { restartComposer, _ ->
        renderUserList(modifier, list, scoreLabel, restartComposer, changed or 1)
    }
}

/**
 * Emits one rounded card. Inside it is a row of four children: the position text, a box with the
 * avatar and an optional level badge, a name column and a score column. Several colours switch on
 * whether the user is logged in.
 */
fun renderUserRow(user: RankingUser, scoreLabel: String, composer: F0.g_2?, changed: Int) {
    val composer2 = composer as androidx.compose.runtime.d_2
    composer2.V(665913690)
    // Two slots: bits 6 for user (4 if composer2.i reports a difference, else 2) and bits 48 for
    // scoreLabel (32 or 16), each kept as given when already set in `changed`.
    var dirty = if ((changed and 6) == 0) {
        (if (composer2.i(user)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composer2.g(scoreLabel)) 32 else 16)
    }
    // With changed = 16 from renderUserList and user not reported, dirty = 2|16 = 18, and 18 and
    // 19 = 18 allows the skip. If the user is reported, dirty = 4|16 = 20, and 20 and 19 = 16, so
    // the row is rebuilt.
    if ((dirty and 19) == 18 && composer2.y()) {
        composer2.N()
    } else {
        // A null loggedUser counts as false, so such a user gets the 0f border and the
        // non-highlight colour resources.
        val isLoggedUser = user.loggedUser == true
        val companion = i_2.b
        val cardBackground = H4.a_2.i(composer2, 2131099697)
        val smallSpacing = 10f
        val backgroundModifier = androidx.compose.foundation.c_2.d(companion, cardBackground, t0.e_2.a(smallSpacing))
        // Only the logged-in user's card gets a visible border
        val borderWidth = if (isLoggedUser) 1f else 0f
        // The logged-in resource 2131100815 is also chosen for the position text and the score
        // text, so those three follow the same switch. The other cases use different resources:
        // 2131100852 here, 2131100847 for position and score.
        val borderColor = H4.a_2.i(composer2, if (isLoggedUser) 2131100815 else 2131100852)
        val borderShape = t0.e_2.a(smallSpacing)
        val borderBrush = T_2(borderColor)
        val cardModifier = backgroundModifier.b(BorderModifierNodeElement(borderWidth, borderBrush, borderShape))
        val boxAlignment = R0.b_2.a
        val cardMeasurePolicy = androidx.compose.foundation.layout.e_2.e(boxAlignment, false)
        val cardKeyHash = composer2.P
        val cardLocalMap = composer2.n()
        val cardMaterialized = androidx.compose.ui.b_2.c(composer2, cardModifier)
        val constructor = androidx.compose.ui.node.d_2.b
        // Evaluated once and reused by every nested node's guard below, since composer2.a is not
        // reread in this function.
        val hasValidApplier = composer2.a is F0.c_2
        if (!hasValidApplier) {
            F0.b_2.D()
            throw NullPointerException()
        }
        composer2.X()
        if (composer2.O) {
            composer2.m(constructor)
        } else {
            composer2.g0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.d_2.e
        F0.b_2.N(composer2, setMeasurePolicy, cardMeasurePolicy)
        val setCompositionLocalMap = androidx.compose.ui.node.d_2.d
        F0.b_2.N(composer2, setCompositionLocalMap, cardLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.d_2.f
        if (composer2.O || composer2.I() != cardKeyHash) {
            composer2.d0(cardKeyHash)
            composer2.c(cardKeyHash, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.d_2.c
        F0.b_2.N(composer2, setModifier, cardMaterialized)
        val fullWidth = q_2.m(q_2.c(companion, 1.0f), null, 3)
        val largeSpacing = 16f
        // Starts from a full-width modifier and applies 6f and largeSpacing (16f) through b_2.j
        // before the row's measure policy uses it.
        val rowModifier = androidx.compose.foundation.layout.b_2.j(fullWidth, 6f, largeSpacing)
        val rowMeasurePolicy = o0.A_2.a(androidx.compose.foundation.layout.a_2.a, R0.b_2.o, composer2, 0)
        val rowKeyHash = composer2.P
        val rowLocalMap = composer2.n()
        val rowMaterialized = androidx.compose.ui.b_2.c(composer2, rowModifier)
        if (!hasValidApplier) {
            F0.b_2.D()
            throw NullPointerException()
        }
        composer2.X()
        if (composer2.O) {
            composer2.m(constructor)
        } else {
            composer2.g0()
        }
        F0.b_2.N(composer2, setMeasurePolicy, rowMeasurePolicy)
        F0.b_2.N(composer2, setCompositionLocalMap, rowLocalMap)
        if (composer2.O || composer2.I() != rowKeyHash) {
            composer2.d0(rowKeyHash)
            composer2.c(rowKeyHash, setCompositeKeyHash)
        }
        F0.b_2.N(composer2, setModifier, rowMaterialized)
        val rowScope = B_2.a
        // Position is converted with toString(), so a numeric position appears as its plain
        // digits.
        val positionText = user.position.toString()
        val positionColor = H4.a_2.i(composer2, if (isLoggedUser) 2131100815 else 2131100847)
        val fontFamily = AppFontFamily
        val secondaryWeight = o_2.i
        val positionSize = r_2.z(14)
        val positionModifier = q_2.a(q_2.n(companion, null, 3), 36f, Float.NaN)
        val rowAlignment = R0.b_2.p
        N_2.b(positionText, rowScope.a(positionModifier, rowAlignment), positionColor, positionSize, null, secondaryWeight, fontFamily, 0L, null, I1.h_2(3), 0L, 2, false, 1, 0, null, null, composer2, 1772544, 3120, 120208)
        // The avatar box uses the same boxAlignment and measure policy as the card and is placed
        // with rowAlignment like the other row children.
        val avatarBoxModifier = rowScope.a(androidx.compose.foundation.layout.b_2.k(q_2.n(companion, null, 3), smallSpacing, 0.0f, 2), rowAlignment)
        val avatarMeasurePolicy = androidx.compose.foundation.layout.e_2.e(boxAlignment, false)
        val avatarKeyHash = composer2.P
        val avatarLocalMap = composer2.n()
        val avatarMaterialized = androidx.compose.ui.b_2.c(composer2, avatarBoxModifier)
        if (!hasValidApplier) {
            F0.b_2.D()
            throw NullPointerException()
        }
        composer2.X()
        if (composer2.O) {
            composer2.m(constructor)
        } else {
            composer2.g0()
        }
        F0.b_2.N(composer2, setMeasurePolicy, avatarMeasurePolicy)
        F0.b_2.N(composer2, setCompositionLocalMap, avatarLocalMap)
        if (composer2.O || composer2.I() != avatarKeyHash) {
            composer2.d0(avatarKeyHash)
            composer2.c(avatarKeyHash, setCompositeKeyHash)
        }
        F0.b_2.N(composer2, setModifier, avatarMaterialized)
        val boxScope = androidx.compose.foundation.layout.g_2.a
        val image = user.image
        // A null image is passed on as an empty string rather than skipped, so the avatar call
        // always runs.
        val imageUrl = image ?: ""
        val avatarAlignment = R0.b_2.e
        val avatarModifier = R9.a_2.f(q_2.g(companion, 42f), t0.e_2.a)
        val avatarScale = o1.c_2.a
        // Resource 2131231305 is loaded twice and passed in both painter positions of this call.
        coil.compose.b_2.b(
                imageUrl,
                null,
                avatarModifier,
                I.h_2.J(2131231305, composer2, 0),
                I.h_2.J(2131231305, composer2, 0),
                avatarAlignment,
                avatarScale,
                composer2,
                805306416,
                63968
        )
        // Opens a group around the optional level badge, so the emitted structure differs by
        // whether the badge is present; it closes with q(false) below.
        composer2.T(-67264296)
        val levelImage = user.level_image
        val endAlignment = R0.b_2.k0
        // The badge is drawn only for a non-null, non-empty level_image. The value is then read
        // again from user.level_image, and `?: ""` is only a fallback on that second read.
        if (levelImage != null && levelImage.length > 0) {
            val levelImageUrl = user.level_image ?: ""
            val levelErrorPainter = I.h_2.J(2131231587, composer2, 0)
            val levelPlaceholderPainter = I.h_2.J(2131231587, composer2, 0)
            coil.compose.b_2.b(
                    levelImageUrl,
                    null,
                    boxScope.c(q_2.o(q_2.d(companion, largeSpacing), endAlignment, 2), R0.b_2.j),
                    levelPlaceholderPainter,
                    levelErrorPainter,
                    null,
                    o1.c_2.d,
                    composer2,
                    48,
                    64480
            )
        }
        composer2.q(false)
        // Closes the avatar box, so the name and score columns that follow are siblings of it
        // inside the row, not children.
        composer2.q(true)
        // Name and score columns get 0.58f and 0.42f, which add up to 1.0, splitting the width
        // left after the position text and avatar box.
        val nameColumnModifier = rowScope.a(s_2.C(rowScope, companion, 0.58f), rowAlignment)
        val columnArrangement = androidx.compose.foundation.layout.a_2.c
        val columnAlignment = R0.b_2.Y
        val nameMeasurePolicy = o0.h_2.a(columnArrangement, columnAlignment, composer2, 0)
        val nameKeyHash = composer2.P
        val nameLocalMap = composer2.n()
        val nameMaterialized = androidx.compose.ui.b_2.c(composer2, nameColumnModifier)
        if (!hasValidApplier) {
            F0.b_2.D()
            throw NullPointerException()
        }
        composer2.X()
        if (composer2.O) {
            composer2.m(constructor)
        } else {
            composer2.g0()
        }
        F0.b_2.N(composer2, setMeasurePolicy, nameMeasurePolicy)
        F0.b_2.N(composer2, setCompositionLocalMap, nameLocalMap)
        if (composer2.O || composer2.I() != nameKeyHash) {
            composer2.d0(nameKeyHash)
            composer2.c(nameKeyHash, setCompositeKeyHash)
        }
        F0.b_2.N(composer2, setModifier, nameMaterialized)
        val name = user.name
        // A null name is shown as empty text, which keeps the column and its height.
        val nameText = name ?: ""
        val nameColor = H4.a_2.i(composer2, 2131100847)
        val primaryWeight = o_2.p
        val primarySize = r_2.z(16)
        N_2.b(nameText, q_2.n(companion, null, 3), nameColor, primarySize, null, primaryWeight, fontFamily, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer2, 1772592, 3120, 120720)
        composer2.T(-67220570)
        val level = user.level
        // The level line is emitted only when level is non-null and non-empty, inside the group
        // opened just above.
        if (level != null && level.length != 0) {
            val levelText = user.level.toString()
            val levelColor = H4.a_2.i(composer2, 2131100845)
            val levelSize = r_2.z(12)
            N_2.b(levelText, androidx.compose.foundation.layout.b_2.m(q_2.n(companion, null, 3), 0.0f, 1f, 0.0f, 0.0f, 13), levelColor, levelSize, null, secondaryWeight, fontFamily, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer2, 1772592, 3120, 120720)
        }
        composer2.q(false)
        composer2.q(true)
        // Unlike the name column, the score column also gets 8f through b_2.k before its weight
        // and alignment.
        val scoreColumnModifier = rowScope.a(androidx.compose.foundation.layout.b_2.k(s_2.C(rowScope, companion, 0.42f), 8f, 0.0f, 2), rowAlignment)
        val scoreMeasurePolicy = o0.h_2.a(columnArrangement, columnAlignment, composer2, 0)
        val scoreKeyHash = composer2.P
        val scoreLocalMap = composer2.n()
        val scoreMaterialized = androidx.compose.ui.b_2.c(composer2, scoreColumnModifier)
        if (!hasValidApplier) {
            F0.b_2.D()
            throw NullPointerException()
        }
        composer2.X()
        if (composer2.O) {
            composer2.m(constructor)
        } else {
            composer2.g0()
        }
        F0.b_2.N(composer2, setMeasurePolicy, scoreMeasurePolicy)
        F0.b_2.N(composer2, setCompositionLocalMap, scoreLocalMap)
        if (composer2.O || composer2.I() != scoreKeyHash) {
            composer2.d0(scoreKeyHash)
            composer2.c(scoreKeyHash, setCompositeKeyHash)
        }
        F0.b_2.N(composer2, setModifier, scoreMaterialized)
        val scoreStr = user.score_str
        // A null score_str becomes empty text, and the text is aligned with endAlignment like the
        // label below it.
        val scoreText = scoreStr ?: ""
        val scoreColor = H4.a_2.i(composer2, if (isLoggedUser) 2131100815 else 2131100847)
        val scoreSize = r_2.z(16)
        N_2.b(
                scoreText,
                q_2.n(companion, null, 3).b(HorizontalAlignElement(endAlignment)),
                scoreColor,
                scoreSize,
                null,
                primaryWeight,
                fontFamily,
                0L,
                null,
                I1.h_2(3),
                0L,
                2,
                false,
                1,
                0,
                null,
                null,
                composer2,
                1772544,
                3120,
                120208
        )
        val labelColor = H4.a_2.i(composer2, 2131100845)
        val labelSize = r_2.z(12)
        // The row's scoreLabel slot (32 or 16), shifted right by 3 and masked with 14, becomes 4
        // or 2 and is merged into this call's first flag argument.
        N_2.b(
                scoreLabel,
                androidx.compose.foundation.layout.b_2.m(q_2.n(companion, null, 3).b(HorizontalAlignElement(endAlignment)), 0.0f, 1f, 0.0f, 0.0f, 13),
                labelColor,
                labelSize,
                null,
                secondaryWeight,
                fontFamily,
                0L,
                null,
                I1.h_2(3),
                0L,
                2,
                false,
                1,
                0,
                null,
                null,
                composer2,
                ((dirty shr 3) and 14) or 1772544,
                3120,
                120208
        )
        // These three q(true) calls close, in order, the score column, the row and the card.
        composer2.q(true)
        composer2.q(true)
        composer2.q(true)
    }
    // The stored lambda calls this function again with the same user and scoreLabel and with bit 1
    // set in `changed`.
    composer2.s()?.d = { restartComposer, _ ->
        renderUserRow(user, scoreLabel, restartComposer, changed or 1)
    }
}

/**
 * Emits a full-width column holding a row with two columns and a 1f-high full-width strip below.
 * The left column holds the rule name and an optional time-rate line; the right one holds the
 * score and its label.
 */
fun renderRuleCard(rule: GamificationRule, composer: F0.g_2?, changed: Int) {
    val composer2 = composer as androidx.compose.runtime.d_2
    composer2.V(-1053135513)
    // Only one slot: bits 6 for rule (4 if composer2.i reports a difference, else 2). With changed
    // = 0 from renderRuleList, an unreported rule gives 2, and 2 and 3 = 2 allows the skip. A
    // reported rule gives 4, and 4 and 3 = 0, so the card is rebuilt.
    val dirty = if ((changed and 6) == 0) {
        (if (composer2.i(rule)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 3) == 2 && composer2.y()) {
        composer2.N()
    } else {
        val companion = i_2.b
        // Full width, then 20f given to b_2.k; the inner row below gets 16f as b_2.k's second
        // value instead.
        val cardModifier = androidx.compose.foundation.layout.b_2.k(q_2.m(q_2.c(companion, 1.0f), null, 3), 20f, 0.0f, 2)
        val columnArrangement = androidx.compose.foundation.layout.a_2.c
        val columnAlignment = R0.b_2.Y
        val cardMeasurePolicy = o0.h_2.a(columnArrangement, columnAlignment, composer2, 0)
        val cardKeyHash = composer2.P
        val cardLocalMap = composer2.n()
        val cardMaterialized = androidx.compose.ui.b_2.c(composer2, cardModifier)
        val constructor = androidx.compose.ui.node.d_2.b
        val hasValidApplier = composer2.a is F0.c_2
        if (!hasValidApplier) {
            F0.b_2.D()
            throw NullPointerException()
        }
        composer2.X()
        if (composer2.O) {
            composer2.m(constructor)
        } else {
            composer2.g0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.d_2.e
        F0.b_2.N(composer2, setMeasurePolicy, cardMeasurePolicy)
        val setCompositionLocalMap = androidx.compose.ui.node.d_2.d
        F0.b_2.N(composer2, setCompositionLocalMap, cardLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.d_2.f
        if (composer2.O || composer2.I() != cardKeyHash) {
            composer2.d0(cardKeyHash)
            composer2.c(cardKeyHash, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.d_2.c
        F0.b_2.N(composer2, setModifier, cardMaterialized)
        val rowModifier = q_2.m(androidx.compose.foundation.layout.b_2.k(q_2.c(companion, 1.0f), 0.0f, 16f, 1), null, 3)
        val rowMeasurePolicy = o0.A_2.a(androidx.compose.foundation.layout.a_2.a, R0.b_2.o, composer2, 0)
        val rowKeyHash = composer2.P
        val rowLocalMap = composer2.n()
        val rowMaterialized = androidx.compose.ui.b_2.c(composer2, rowModifier)
        if (!hasValidApplier) {
            F0.b_2.D()
            throw NullPointerException()
        }
        composer2.X()
        if (composer2.O) {
            composer2.m(constructor)
        } else {
            composer2.g0()
        }
        F0.b_2.N(composer2, setMeasurePolicy, rowMeasurePolicy)
        F0.b_2.N(composer2, setCompositionLocalMap, rowLocalMap)
        if (composer2.O || composer2.I() != rowKeyHash) {
            composer2.d0(rowKeyHash)
            composer2.c(rowKeyHash, setCompositeKeyHash)
        }
        F0.b_2.N(composer2, setModifier, rowMaterialized)
        val rowScope = B_2.a
        // Same 0.58f and 0.42f split as the user row, with an 8f element placed between the two
        // columns further down.
        val nameWeightModifier = s_2.C(rowScope, companion, 0.58f)
        val rowAlignment = R0.b_2.p
        val nameColumnModifier = rowScope.a(nameWeightModifier, rowAlignment)
        val nameMeasurePolicy = o0.h_2.a(columnArrangement, columnAlignment, composer2, 0)
        val nameKeyHash = composer2.P
        val nameLocalMap = composer2.n()
        val nameMaterialized = androidx.compose.ui.b_2.c(composer2, nameColumnModifier)
        if (!hasValidApplier) {
            F0.b_2.D()
            throw NullPointerException()
        }
        composer2.X()
        if (composer2.O) {
            composer2.m(constructor)
        } else {
            composer2.g0()
        }
        F0.b_2.N(composer2, setMeasurePolicy, nameMeasurePolicy)
        F0.b_2.N(composer2, setCompositionLocalMap, nameLocalMap)
        if (composer2.O || composer2.I() != nameKeyHash) {
            composer2.d0(nameKeyHash)
            composer2.c(nameKeyHash, setCompositeKeyHash)
        }
        F0.b_2.N(composer2, setModifier, nameMaterialized)
        val name = rule.name
        // A null rule name becomes empty text.
        val nameText = name ?: ""
        val nameColor = H4.a_2.i(composer2, 2131100847)
        val fontFamily = AppFontFamily
        val nameStyle = x1.A_2(0L, 0L, null, null, 0L, 0, 0L, x1.s_2(), 16252927)
        val primaryWeight = o_2.p
        val primarySize = r_2.z(16)
        N_2.b(
                nameText,
                q_2.n(companion, null, 3),
                nameColor,
                primarySize,
                null,
                primaryWeight,
                fontFamily,
                0L,
                null,
                I1.h_2(5),
                0L,
                2,
                false,
                2,
                0,
                null,
                nameStyle,
                composer2,
                1772592,
                3120,
                54672
        )
        composer2.T(387937534)
        // The whole time-rate line, including its text call, is emitted only for a non-null
        // timeRateInMin. The `?: 0` fallbacks inside apply to the later rereads of the property.
        if (rule.timeRateInMin != null) {
            val timeRateInMin = rule.timeRateInMin
            val timeRateText: String
            // Rates of an hour or more are shown in hours, shorter ones in minutes
            if ((timeRateInMin ?: 0) >= 120) {
                composer2.T(-858736342)
                val prefix = X4.d_2.p0(composer2, 2132017729)
                val minutes = rule.timeRateInMin
                // For 150 minutes, 150 / 60.0 = 2.5 is passed to R9.a_2.H between the prefix
                // resource 2132017729 and the unit resource 2132017776. Each branch opens its own
                // group with a distinct T key and closes it.
                timeRateText = prefix + " " + R9.a_2.H((minutes ?: 0) / 60.0) + " " + X4.d_2.p0(composer2, 2132017776)
                composer2.q(false)
            } else {
                val minutes = rule.timeRateInMin
                // This branch covers 60 to 119 minutes. For example, 90 gives 90 / 60.0 = 1.5. It
                // differs from the branch above only in its trailing resource, 2132017775.
                if ((minutes ?: 0) >= 60) {
                    composer2.T(-858301877)
                    val prefix = X4.d_2.p0(composer2, 2132017729)
                    val hourMinutes = rule.timeRateInMin
                    timeRateText = prefix + " " + R9.a_2.H((hourMinutes ?: 0) / 60.0) + " " + X4.d_2.p0(composer2, 2132017775)
                    composer2.q(false)
                } else {
                    composer2.T(-857917105)
                    val prefix = X4.d_2.p0(composer2, 2132017729)
                    val shortMinutes = rule.timeRateInMin
                    val unit = X4.d_2.p0(composer2, 2132018023)
                    // Under 60, the raw value is concatenated as is; 45 gives the prefix, " 45 "
                    // and resource 2132018023. Zero and negative values also land here.
                    timeRateText = prefix + " " + shortMinutes + " " + unit
                    composer2.q(false)
                }
            }
            val timeRateColor = H4.a_2.i(composer2, 2131100845)
            val secondaryWeight = o_2.i
            val secondarySize = r_2.z(12)
            N_2.b(
                    timeRateText,
                    androidx.compose.foundation.layout.b_2.m(q_2.n(companion, null, 3).b(HorizontalAlignElement(columnAlignment)), 0.0f, 1f, 0.0f, 0.0f, 13),
                    timeRateColor,
                    secondarySize,
                    null,
                    secondaryWeight,
                    fontFamily,
                    0L,
                    null,
                    I1.h_2(3),
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    null,
                    composer2,
                    1772544,
                    3120,
                    120208
            )
        }
        // q(false) closes the time-rate group opened by T(387937534), and q(true) closes the name
        // column.
        composer2.q(false)
        composer2.q(true)
        // An 8f element is emitted as a row child between the name and score columns.
        o0.b_2.a(composer2, q_2.k(companion, 8f))
        val scoreColumnModifier = rowScope.a(s_2.C(rowScope, companion, 0.42f), rowAlignment)
        val scoreMeasurePolicy = o0.h_2.a(columnArrangement, columnAlignment, composer2, 0)
        val scoreKeyHash = composer2.P
        val scoreLocalMap = composer2.n()
        val scoreMaterialized = androidx.compose.ui.b_2.c(composer2, scoreColumnModifier)
        if (!hasValidApplier) {
            F0.b_2.D()
            throw NullPointerException()
        }
        composer2.X()
        if (composer2.O) {
            composer2.m(constructor)
        } else {
            composer2.g0()
        }
        F0.b_2.N(composer2, setMeasurePolicy, scoreMeasurePolicy)
        F0.b_2.N(composer2, setCompositionLocalMap, scoreLocalMap)
        if (composer2.O || composer2.I() != scoreKeyHash) {
            composer2.d0(scoreKeyHash)
            composer2.c(scoreKeyHash, setCompositeKeyHash)
        }
        F0.b_2.N(composer2, setModifier, scoreMaterialized)
        val score = rule.score
        // A null score falls back to an empty string before it is passed as the text.
        val scoreText = score ?: ""
        val scoreColor = H4.a_2.i(composer2, 2131100847)
        val scoreSize = r_2.z(16)
        val scoreModifier = q_2.n(companion, null, 3)
        val endAlignment = R0.b_2.k0
        N_2.b(
                scoreText,
                scoreModifier.b(HorizontalAlignElement(endAlignment)),
                scoreColor,
                scoreSize,
                null,
                primaryWeight,
                fontFamily,
                0L,
                null,
                I1.h_2(3),
                0L,
                2,
                false,
                1,
                0,
                null,
                null,
                composer2,
                1772544,
                3120,
                120208
        )
        val scoreLabel = rule.scoreLabel
        val scoreLabelText = scoreLabel ?: ""
        val labelColor = H4.a_2.i(composer2, 2131100845)
        val labelWeight = o_2.i
        val labelSize = r_2.z(12)
        val labelModifier = q_2.n(companion, null, 3).b(HorizontalAlignElement(endAlignment))
        // The 1f value is reused as the label modifier's second b_2.m value and as the height of
        // the full-width strip under the row.
        val hairline = 1f
        N_2.b(
                scoreLabelText,
                androidx.compose.foundation.layout.b_2.m(labelModifier, 0.0f, hairline, 0.0f, 0.0f, 13),
                labelColor,
                labelSize,
                null,
                labelWeight,
                fontFamily,
                0L,
                null,
                I1.h_2(3),
                0L,
                2,
                false,
                1,
                0,
                null,
                null,
                composer2,
                1772544,
                3120,
                120208
        )
        composer2.q(true)
        // The first q(true) closes the score column and the second closes the row, so the strip
        // below is a child of the outer card column.
        composer2.q(true)
        // The strip's modifier is full width, 1f high and painted with resource 2131100119 in
        // shape M.a.
        androidx.compose.material.e_2.d(androidx.compose.foundation.c_2.d(q_2.d(q_2.c(companion, 1.0f), hairline), H4.a_2.i(composer2, 2131100119),
                M.a), 0L, 0.0f, 0.0f, composer2, 0)
        composer2.q(true)
    }
    // The stored lambda calls this function again with the same rule and with bit 1 set in
    // `changed`.
    composer2.s()?.d = { restartComposer, _ -> renderRuleCard(rule, restartComposer, changed or 1) }
}

/**
 * Same column layout and 10f spacing as renderUserList, but it emits one renderRuleCard per rule
 * and has no label argument.
 */
fun renderRuleList(modifier: l, list: List<GamificationRule>?, composer: F0.g_2?, changed: Int) {
    val composer2 = composer as androidx.compose.runtime.d_2
    composer2.V(112343301)
    var dirty = if ((changed and 6) == 0) {
        (if (composer2.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 48) == 0) {
        dirty = dirty or (if (composer2.i(list)) 32 else 16)
    }
    // With changed = 0 and neither argument reported, dirty = 2|16 = 18, and 18 and 19 = 18 allows
    // the skip. A reported list gives 2|32 = 34, and 34 and 19 = 2, so the body runs.
    if ((dirty and 19) == 18 && composer2.y()) {
        composer2.N()
    } else if (list != null) {
        val columnMeasurePolicy = o0.h_2.a(androidx.compose.foundation.layout.a_2.g(10f), R0.b_2.Y, composer2, 6)
        val currentCompositeKeyHash = composer2.P
        val currentCompositionLocalMap = composer2.n()
        val materializedModifier = androidx.compose.ui.b_2.c(composer2, modifier)
        val constructor = androidx.compose.ui.node.d_2.b
        if (composer2.a !is F0.c_2) {
            F0.b_2.D()
            throw NullPointerException()
        }
        composer2.X()
        if (composer2.O) {
            composer2.m(constructor)
        } else {
            composer2.g0()
        }
        F0.b_2.N(composer2, androidx.compose.ui.node.d_2.e, columnMeasurePolicy)
        F0.b_2.N(composer2, androidx.compose.ui.node.d_2.d, currentCompositionLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.d_2.f
        if (composer2.O || composer2.I() != currentCompositeKeyHash) {
            composer2.d0(currentCompositeKeyHash)
            composer2.c(currentCompositeKeyHash, setCompositeKeyHash)
        }
        F0.b_2.N(composer2, androidx.compose.ui.node.d_2.c, materializedModifier)
        composer2.T(-265463904)
        for (gamificationRule in list) {
            // Passing 0 leaves the card's rule slot unset, so every card asks composer2.i about
            // its own rule.
            renderRuleCard(gamificationRule, composer2, 0)
        }
        composer2.q(false)
        composer2.q(true)
    }
    // The stored lambda calls this function again with the same modifier and list and with bit 1
    // set in `changed`.
    composer2.s()?.d = { restartComposer, _ -> renderRuleList(modifier, list, restartComposer, changed or 1) }
}

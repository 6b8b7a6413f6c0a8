/*
 * Composable text label with two forms: each shows one string resource through Texts.plainText,
 * unless the changed flags and composer allow the group to be skipped.
 */
package fenvilix;


public final class LabelContent implements kotlin.jvm.functions.Function2 {
    /**
     * FIRST is variant 0 and SECOND variant 1; the switch sends every variant other than 0 to the
     * default branch and its resource.
     */
    public static final LabelContent FIRST = new LabelContent(0);
    public static final LabelContent SECOND = new LabelContent(1);
    public final int variant;

    public LabelContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    androidx.compose.runtime.Composer composerImpl;
                    // Skip when nothing changed and the composer allows skipping
                    if ((((Number) changedArg).intValue() & 3) == 2
                            && (composerImpl = composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Reached when the low two bits of the changed value are not 2 or the
                        // composer cannot skip: changed 6 gives 6 & 3 = 2 and may skip, while
                        // changed 3 gives 3 and always renders.
                        Texts.plainText(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017519, composer, 0), composer, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    androidx.compose.runtime.Composer composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2
                            && (composerImpl = composer).getSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        Texts.plainText(androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017518, composer, 0), composer, 0);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}

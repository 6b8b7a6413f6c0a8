/*
 * Builds LessonViewHolder instances from a command code, looking up an icon resource for that code
 * and collecting a display name, extras and an index. The constructor fixes the code and icon.
 * setDisplayName, setExtras and setIndex may be called in any order, but setIndex must run before
 * build, because build rejects the default index. Every built object is enabled.
 */
package app.compat;

import android.os.Bundle;

import androidx.core.util.Preconditions;

public final class CommandButtonBuilder {
    /**
     * Command code as passed; it also selects iconRes.
     */
    public final int commandCode;
    /**
     * Icon resource looked up from commandCode, or 0 when the code has no entry.
     */
    public final int iconRes;
    public CharSequence displayName;
    public Bundle extras;
    /**
     * Always true, because no setter changes it.
     */
    public final boolean enabled;
    /**
     * Stays -1 until setIndex runs, and build refuses -1.
     */
    public int index;

    public CommandButtonBuilder(int commandCode) {
        int icon;
        String tag = LessonViewHolder.TAG;
        // Each listed command code maps to exactly one icon resource id by exact match, so the
        // case order has no effect. For example, 57369 yields 2131231705 and 1045730 yields
        // 2131231729.
        switch (commandCode) {
            case 57369:
                icon = 2131231705;
                break;
            case 57370:
                icon = 2131231706;
                break;
            case 57372:
                icon = 2131231713;
                break;
            case 57375:
                icon = 2131231715;
                break;
            case 57376:
                icon = 2131231749;
                break;
            case 57396:
                icon = 2131231725;
                break;
            case 57399:
                icon = 2131231726;
                break;
            case 57403:
                icon = 2131231735;
                break;
            case 57408:
                icon = 2131231746;
                break;
            case 57409:
                icon = 2131231748;
                break;
            case 57410:
                icon = 2131231756;
                break;
            case 57411:
                icon = 2131231753;
                break;
            case 57412:
                icon = 2131231724;
                break;
            case 57413:
                icon = 2131231740;
                break;
            case 57415:
                icon = 2131231768;
                break;
            case 57416:
                icon = 2131231769;
                break;
            case 57421:
                icon = 2131231776;
                break;
            case 57423:
                icon = 2131231777;
                break;
            case 57424:
                icon = 2131231778;
                break;
            case 57430:
                icon = 2131231762;
                break;
            case 57431:
                icon = 2131231764;
                break;
            case 57432:
                icon = 2131231765;
                break;
            case 57433:
                icon = 2131231757;
                break;
            case 57434:
                icon = 2131231759;
                break;
            case 57435:
                icon = 2131231760;
                break;
            case 57436:
                icon = 2131231742;
                break;
            case 57446:
                icon = 2131231743;
                break;
            case 57447:
                icon = 2131231744;
                break;
            case 57448:
                icon = 2131231727;
                break;
            case 57573:
                icon = 2131231716;
                break;
            case 57669:
                icon = 2131231737;
                break;
            case 57671:
                icon = 2131231739;
                break;
            case 57675:
                icon = 2131231707;
                break;
            case 57683:
                icon = 2131231718;
                break;
            case 57691:
                icon = 2131231721;
                break;
            case 58409:
                icon = 2131231741;
                break;
            case 58654:
                icon = 2131231745;
                break;
            case 58919:
                icon = 2131231771;
                break;
            case 59405:
                icon = 2131231751;
                break;
            case 59448:
                icon = 2131231767;
                break;
            case 59494:
                icon = 2131231709;
                break;
            case 59500:
                icon = 2131231711;
                break;
            case 59517:
                icon = 2131231720;
                break;
            case 59576:
                icon = 2131231750;
                break;
            case 59611:
                icon = 2131231773;
                break;
            case 59612:
                icon = 2131231775;
                break;
            case 60288:
                icon = 2131231736;
                break;
            case 61298:
                icon = 2131231770;
                break;
            case 61389:
                icon = 2131231730;
                break;
            case 61512:
                icon = 2131231755;
                break;
            case 61916:
                icon = 2131231714;
                break;
            case 62688:
                icon = 2131231732;
                break;
            case 62689:
                icon = 2131231731;
                break;
            case 62690:
                icon = 2131231728;
                break;
            case 62699:
                icon = 2131231734;
                break;
            case 63220:
                icon = 2131231761;
                break;
            case 1040448:
                icon = 2131231747;
                break;
            case 1040451:
                icon = 2131231754;
                break;
            case 1040452:
                icon = 2131231752;
                break;
            case 1040470:
                icon = 2131231763;
                break;
            case 1040473:
                icon = 2131231758;
                break;
            case 1040711:
                icon = 2131231738;
                break;
            case 1040712:
                icon = 2131231722;
                break;
            case 1040713:
                icon = 2131231723;
                break;
            case 1040723:
                icon = 2131231717;
                break;
            case 1042488:
                icon = 2131231766;
                break;
            case 1042534:
                icon = 2131231708;
                break;
            case 1042540:
                icon = 2131231710;
                break;
            case 1042557:
                icon = 2131231719;
                break;
            case 1042651:
                icon = 2131231772;
                break;
            case 1042652:
                icon = 2131231774;
                break;
            case 1045728:
                icon = 2131231733;
                break;
            case 1045730:
                icon = 2131231729;
                break;
            // Any code without a case, such as 0 or a negative value, leaves iconRes at 0. The
            // constructor never throws for an unknown code.
            default:
                icon = 0;
                break;
        }
        // Defaults are an empty display name, the shared Bundle.EMPTY for extras, index -1 and
        // enabled.
        this.commandCode = commandCode;
        this.iconRes = icon;
        this.displayName = "";
        this.extras = Bundle.EMPTY;
        this.index = -1;
        this.enabled = true;
    }

    /**
     * Throws IllegalArgumentException with this message when setIndex was never called or was
     * called with -1. Otherwise it passes the current fields to LessonViewHolder, with null as its
     * first and fifth arguments. The builder can be reused, since each call creates a new object
     * from whatever the fields hold at that moment.
     */
    public final LessonViewHolder build() {
        Preconditions.checkArgument(this.index != -1, "Exactly one of sessionCommand and playerCommand should be set");
        return new LessonViewHolder(null, this.index, this.commandCode, this.iconRes, null, this.displayName, this.extras, this.enabled);
    }

    /**
     * Replaces the display name; the String is kept in the CharSequence field.
     */
    public final void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Copies the bundle so that later changes to the caller's own bundle do not alter what build
     * passes on. The copy is shallow, so nested mutable values are still shared.
     */
    public final void setExtras(Bundle bundle) {
        this.extras = new Bundle(bundle);
    }

    /**
     * Any int is accepted, but passing -1 leaves the builder unable to build.
     */
    public final void setIndex(int index) {
        this.index = index;
    }
}

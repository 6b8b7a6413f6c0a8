/*
 * Immutable value holding fifteen colors, each stored as a long, with equality, hashing and a
 * readable string built field by field. equals and hashCode cover the same fifteen fields in
 * declaration order, so equal objects get equal hashes. Adding a color means updating the
 * constructor and all three methods together.
 */
package app.theme2;

import app.camera.util.CaptureOptionUtils;

import helpers.LayoutInflaterHelper;

import Y0.s_2;

public final class CCPColors {
    /**
     * This class only compares, hashes and formats these values through s_2 and never unpacks them
     * itself.
     */
    public final long primaryColor;
    public final long errorColor;
    public final long clearIconColor;
    public final long backgroundColor;
    public final long surfaceColor;
    public final long outlineColor;
    public final long disabledOutlineColor;
    public final long unfocusedOutlineColor;
    public final long textColor;
    public final long cursorColor;
    public final long topAppBarColor;
    public final long countryItemBgColor;
    public final long searchFieldBgColor;
    public final long dialogNavIconColor;
    public final long dropDownIconTint;

    /**
     * Arguments are positional and in field order, so swapping two longs still compiles and mixes
     * up the colors.
     */
    public CCPColors(
            final long primaryColor,
            final long errorColor,
            final long clearIconColor,
            final long backgroundColor,
            final long surfaceColor,
            final long outlineColor,
            final long disabledOutlineColor,
            final long unfocusedOutlineColor,
            final long textColor,
            final long cursorColor,
            final long topAppBarColor,
            final long countryItemBgColor,
            final long searchFieldBgColor,
            final long dialogNavIconColor,
            final long dropDownIconTint
    ) {
        this.primaryColor = primaryColor;
        this.errorColor = errorColor;
        this.clearIconColor = clearIconColor;
        this.backgroundColor = backgroundColor;
        this.surfaceColor = surfaceColor;
        this.outlineColor = outlineColor;
        this.disabledOutlineColor = disabledOutlineColor;
        this.unfocusedOutlineColor = unfocusedOutlineColor;
        this.textColor = textColor;
        this.cursorColor = cursorColor;
        this.topAppBarColor = topAppBarColor;
        this.countryItemBgColor = countryItemBgColor;
        this.searchFieldBgColor = searchFieldBgColor;
        this.dialogNavIconColor = dialogNavIconColor;
        this.dropDownIconTint = dropDownIconTint;
    }

    @Override
    public boolean equals(Object other) {
        // A same-reference match returns at once without comparing any fields.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof CCPColors)) {
            return false;
        }
        final CCPColors kccpColors = (CCPColors) other;
        // Fields are checked with s_2.c in declaration order, and the first mismatch returns false
        // without comparing the rest.
        if (!s_2.c(this.primaryColor, kccpColors.primaryColor)) {
            return false;
        }
        if (!s_2.c(this.errorColor, kccpColors.errorColor)) {
            return false;
        }
        if (!s_2.c(this.clearIconColor, kccpColors.clearIconColor)) {
            return false;
        }
        if (!s_2.c(this.backgroundColor, kccpColors.backgroundColor)) {
            return false;
        }
        if (!s_2.c(this.surfaceColor, kccpColors.surfaceColor)) {
            return false;
        }
        if (!s_2.c(this.outlineColor, kccpColors.outlineColor)) {
            return false;
        }
        if (!s_2.c(this.disabledOutlineColor, kccpColors.disabledOutlineColor)) {
            return false;
        }
        if (!s_2.c(this.unfocusedOutlineColor, kccpColors.unfocusedOutlineColor)) {
            return false;
        }
        if (!s_2.c(this.textColor, kccpColors.textColor)) {
            return false;
        }
        if (!s_2.c(this.cursorColor, kccpColors.cursorColor)) {
            return false;
        }
        if (!s_2.c(this.topAppBarColor, kccpColors.topAppBarColor)) {
            return false;
        }
        if (!s_2.c(this.countryItemBgColor, kccpColors.countryItemBgColor)) {
            return false;
        }
        if (!s_2.c(this.searchFieldBgColor, kccpColors.searchFieldBgColor)) {
            return false;
        }
        if (!s_2.c(this.dialogNavIconColor, kccpColors.dialogNavIconColor)) {
            return false;
        }
        // The last comparison's result is returned directly, so true requires all fifteen fields
        // to match.
        return s_2.c(this.dropDownIconTint, kccpColors.dropDownIconTint);
    }

    @Override
    public int hashCode() {
        // The seed is the first field's s_2.i value times 31.
        int result = s_2.i(this.primaryColor) * 31;
        // Thirteen calls fold errorColor through dialogNavIconColor into result, each passing the
        // running value and multiplier 31.
        result = LayoutInflaterHelper.accumulateHash(this.errorColor, result, 31);
        result = LayoutInflaterHelper.accumulateHash(this.clearIconColor, result, 31);
        result = LayoutInflaterHelper.accumulateHash(this.backgroundColor, result, 31);
        result = LayoutInflaterHelper.accumulateHash(this.surfaceColor, result, 31);
        result = LayoutInflaterHelper.accumulateHash(this.outlineColor, result, 31);
        result = LayoutInflaterHelper.accumulateHash(this.disabledOutlineColor, result, 31);
        result = LayoutInflaterHelper.accumulateHash(this.unfocusedOutlineColor, result, 31);
        result = LayoutInflaterHelper.accumulateHash(this.textColor, result, 31);
        result = LayoutInflaterHelper.accumulateHash(this.cursorColor, result, 31);
        result = LayoutInflaterHelper.accumulateHash(this.topAppBarColor, result, 31);
        result = LayoutInflaterHelper.accumulateHash(this.countryItemBgColor, result, 31);
        result = LayoutInflaterHelper.accumulateHash(this.searchFieldBgColor, result, 31);
        result = LayoutInflaterHelper.accumulateHash(this.dialogNavIconColor, result, 31);
        // The last field is added without another 31 multiplier, which ends the chain.
        result += s_2.i(this.dropDownIconTint);
        return result;
    }

    @Override
    public String toString() {
        // All fifteen strings are formed first with s_2.j and then joined in field order.
        final String primaryColor = s_2.j(this.primaryColor);
        final String errorColor = s_2.j(this.errorColor);
        final String clearIconColor = s_2.j(this.clearIconColor);
        final String backgroundColor = s_2.j(this.backgroundColor);
        final String surfaceColor = s_2.j(this.surfaceColor);
        final String outlineColor = s_2.j(this.outlineColor);
        final String disabledOutlineColor = s_2.j(this.disabledOutlineColor);
        final String unfocusedOutlineColor = s_2.j(this.unfocusedOutlineColor);
        final String textColor = s_2.j(this.textColor);
        final String cursorColor = s_2.j(this.cursorColor);
        final String topAppBarColor = s_2.j(this.topAppBarColor);
        final String countryItemBgColor = s_2.j(this.countryItemBgColor);
        final String searchFieldBgColor = s_2.j(this.searchFieldBgColor);
        final String dialogNavIconColor = s_2.j(this.dialogNavIconColor);
        final String dropDownIconTint = s_2.j(this.dropDownIconTint);
        // builderOf takes five pieces and each appendFour takes four. Every label literal ends
        // with "=", and the next call begins with the matching value, so any reordering must keep
        // labels and values aligned across calls.
        StringBuilder sb = LayoutInflaterHelper.builderOf("CCPColors(primaryColor=", primaryColor, ", errorColor=", errorColor, ", clearIconColor=");
        CaptureOptionUtils.appendFour(sb, clearIconColor, ", backgroundColor=", backgroundColor, ", surfaceColor=");
        CaptureOptionUtils.appendFour(sb, surfaceColor, ", outlineColor=", outlineColor, ", disabledOutlineColor=");
        CaptureOptionUtils.appendFour(sb, disabledOutlineColor, ", unfocusedOutlineColor=", unfocusedOutlineColor, ", textColor=");
        CaptureOptionUtils.appendFour(sb, textColor, ", cursorColor=", cursorColor, ", topAppBarColor=");
        CaptureOptionUtils.appendFour(sb, topAppBarColor, ", countryItemBgColor=", countryItemBgColor, ", searchFieldBgColor=");
        CaptureOptionUtils.appendFour(sb, searchFieldBgColor, ", dialogNavIconColor=", dialogNavIconColor, ", dropDownIconTint=");
        // The final value and the closing parenthesis go through a_2.o, whose result is returned.
        // The literals lay out the form CCPColors(primaryColor=..., errorColor=..., ...,
        // dropDownIconTint=...).
        return com.google.android.datatransport.runtime.a_2.o(sb, dropDownIconTint, ")");
    }
}

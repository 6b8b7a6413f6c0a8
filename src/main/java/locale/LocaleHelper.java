/*
 * Converts Compose locale lists into platform locales. Both methods collect each entry's platform
 * Locale into an array and pass a copy of it to m_2.g. toPlatformLocales wraps that result with
 * B7.a_2.h, and applyTextLocales sets it on a text paint.
 */
package locale;

import androidx.compose.ui.text.intl.LocaleList;

import d2.m_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public final class LocaleHelper {
    public static final LocaleHelper INSTANCE = new LocaleHelper();

    public final Object toPlatformLocales(LocaleList localeList) {
        // collectionSizeOrDefault gives the list size when the argument is a Collection and 10
        // otherwise; an empty list produces a zero-length array.
        Collection locales = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(localeList, 10));
        Iterator iterator = localeList.iterator();
        while (iterator.hasNext()) {
            locales.add(((androidx.compose.ui.text.intl.Locale) iterator.next()).getPlatformLocale());
        }
        Locale[] array = (Locale[]) locales.toArray(new Locale[0]);
        return B7.a_2.h(m_2.g(Arrays.copyOf(array, array.length)));
    }

    public final void applyTextLocales(androidx.compose.ui.text.platform.AndroidTextPaint textPaint, LocaleList localeList) {
        Collection locales = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(localeList, 10));
        Iterator iterator = localeList.iterator();
        while (iterator.hasNext()) {
            locales.add(((androidx.compose.ui.text.intl.Locale) iterator.next()).getPlatformLocale());
        }
        Locale[] array = (Locale[]) locales.toArray(new Locale[0]);
        textPaint.setTextLocales(m_2.g(Arrays.copyOf(array, array.length)));
    }
}

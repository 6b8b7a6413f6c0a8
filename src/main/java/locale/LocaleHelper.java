package locale;

import C9.o_2;

import E1.b_2;

import d2.m_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public final class LocaleHelper {
    public static final LocaleHelper INSTANCE = new LocaleHelper();

    /**
     * Unwraps each entry's Locale in list order. An empty list gives an empty platform locale
     * list.
     */
    public final Object toPlatformLocales(b_2 localeList) {
        Collection locales = new ArrayList<>(o_2.B0(localeList, 10));
        Iterator iterator = localeList.iterator();
        while (iterator.hasNext()) {
            locales.add(((E1.a_2) iterator.next()).a);
        }
        Locale[] array = (Locale[]) locales.toArray(new Locale[0]);
        return B7.a_2.h(m_2.g(Arrays.copyOf(array, array.length)));
    }

    /**
     * Same conversion as toPlatformLocales, but written onto the paint's text locales instead of
     * returned.
     */
    public final void applyTextLocales(androidx.compose.ui.text.platform.b_2 textPaint, b_2 localeList) {
        Collection locales = new ArrayList<>(o_2.B0(localeList, 10));
        Iterator iterator = localeList.iterator();
        while (iterator.hasNext()) {
            locales.add(((E1.a_2) iterator.next()).a);
        }
        Locale[] array = (Locale[]) locales.toArray(new Locale[0]);
        textPaint.setTextLocales(m_2.g(Arrays.copyOf(array, array.length)));
    }
}

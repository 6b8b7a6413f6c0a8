// Stand-in for the minified holder d2.m_2 (R8-outlined platform calls); g builds an
// android.os.LocaleList from locales.
package d2;

import android.os.LocaleList;

import java.util.Locale;

public final class m_2 {
    private m_2() {
    }

    public static LocaleList g(Locale... locales) {
        return new LocaleList(locales);
    }
}

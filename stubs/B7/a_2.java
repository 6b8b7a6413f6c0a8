// Stand-in for the minified holder B7.a_2 (R8-outlined platform calls); h wraps a platform locale
// list in a LocaleSpan, as Compose's LocaleListHelperMethods.localeSpan does.
package B7;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

public final class a_2 {
    private a_2() {
    }

    public static Object h(LocaleList locales) {
        return new LocaleSpan(locales);
    }
}

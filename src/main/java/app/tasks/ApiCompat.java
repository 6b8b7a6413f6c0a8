package app.tasks;

import android.app.job.JobInfo;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;
import android.text.style.LocaleSpan;

import java.util.Locale;

/**
 * Each method forwards to a single platform call and checks no API level, so callers must make
 * sure the call exists.
 */
public abstract class ApiCompat {
    public ApiCompat() {}

    public static void noOp() {}

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    public static void addTriggerUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static void setTriggerMaxDelay(JobInfo.Builder builder, long j) {
        builder.setTriggerContentMaxDelay(j);
    }

    public static void setTriggerUpdateDelay(JobInfo.Builder builder, long j) {
        builder.setTriggerContentUpdateDelay(j);
    }

    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern() {
        // A pattern of 0 and 0 encrypts every block and skips none.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static Spanned fromHtml(String str) {
        // Flag 0 is the legacy HTML parsing mode.
        return Html.fromHtml(str, 0);
    }

    public static LocaleSpan createLocaleSpan(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }

    public static Locale primaryLocale(LocaleList localeList) {
        return localeList.get(0);
    }
}

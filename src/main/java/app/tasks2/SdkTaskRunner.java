/*
 * Packs many separate zero-argument static calls into one Runnable type and picks which to run
 * from an integer fixed at construction. Every call to run on an instance takes the same branch.
 * Indices 0 to 18 each have a case, and case 15's is empty. Any other value, negative ones
 * included, matches no case, so run returns without effect. Callers choose behaviour only by the
 * number they pass, so every place that creates one relies on this mapping staying stable.
 */
package app.tasks2;

import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2;
import com.facebook.appevents.iap.InAppPurchaseAutoLogger;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.instrument.anrreport.ANRDetector;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.onesignal.OneSignal;
import com.onesignal.X0_2;
import com.onesignal.v0_2;

public final class SdkTaskRunner implements Runnable {
    /**
     * Final and not range-checked, so an unmatched value is accepted here and only shows up as run
     * doing nothing.
     */
    public final int taskIndex;

    public SdkTaskRunner(int taskIndex) {
        this.taskIndex = taskIndex;
    }

    private final void noop() {}

    @Override
    public final void run() {
        switch (taskIndex) {
            case 0:
                MetadataIndexer.a();
                break;
            case 1:
                ModelManager.c();
                break;
            case 2:
                ModelManager.b();
                break;
            case 3:
                ModelManager.a();
                break;
            case 4:
                SuggestedEventsManager.a();
                break;
            case 5:
                AnalyticsUserIDStore.a();
                break;
            case 6:
                // Indices 6 and 7 reach two different methods of the same class, as do 1 to 3, 10
                // and 11, and 12 and 13. Renumbering must keep each index tied to its method, not
                // just to its class.
                AppEventQueue.f();
                break;
            case 7:
                AppEventQueue.e();
                break;
            case 8:
                AppEventsLoggerImpl.Companion.b();
                break;
            case 9:
                UserDataStore.c();
                break;
            case 10:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.b();
                break;
            case 11:
                InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2.a();
                break;
            case 12:
                InAppPurchaseAutoLogger.b();
                break;
            case 13:
                InAppPurchaseAutoLogger.a();
                break;
            case 14:
                ActivityLifecycleTracker.c();
                break;
            case 15:
                // The served receiver's upload callback (private lambda$onReceive$0) has an empty body.
                break;
            case 16:
                CrashlyticsWorker.c();
                break;
            case 17:
                // Sets v0_2.e first, then passes the DEBUG level and a fixed message to X0_2.b;
                // the two run back to back, in this order, on whichever thread calls run.
                v0_2.e = true;
                X0_2.b(OneSignal.LOG_LEVEL.DEBUG, "OSFocusHandler setting stop state: true", null);
                break;
            case 18:
                ANRDetector.a();
                break;
        }
    }
}

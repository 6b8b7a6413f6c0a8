// Stands in for the Facebook SDK's ModelManager (not served here): no on-device models are fetched or run;
// TaskHandler keeps the model and rule file of one use case.
package com.facebook.appevents.ml;

import java.io.File;

public final class ModelManager {
    private ModelManager() {}

    /** Enables the address detection model; there is none here. */
    public static void a() {}

    /** Enables the integrity model; there is none here. */
    public static void b() {}

    /** Enables the suggested events model; there is none here. */
    public static void c() {}

    /** The model and the rule file of one use case, and what runs once both are there. */
    public static final class TaskHandler {
        public Model model;
        public File ruleFile;
        public Runnable onPostExecute;

        public static final class Companion {
            private Companion() {}

            /** Gives {@code handler} its {@code model} and {@code ruleFile}, then runs its follow-up. */
            public static void b(TaskHandler handler, Model model, File ruleFile) {
                handler.model = model;
                handler.ruleFile = ruleFile;
                if (handler.onPostExecute != null) {
                    handler.onPostExecute.run();
                }
            }
        }
    }
}

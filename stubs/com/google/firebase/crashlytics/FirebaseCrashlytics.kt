// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (Google Maven only, not on Maven Central):
// the called members only; custom keys are kept in memory for the next report.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    val customKeys: MutableMap<String, String> = LinkedHashMap()

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}

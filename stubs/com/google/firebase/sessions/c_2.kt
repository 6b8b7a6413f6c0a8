// Stand-in for the R8-merged static holder com.google.firebase.sessions.c_2 (not the Firebase
// Sessions SDK): only the bundle reader B that MainFragmentResultListener calls on API 33+.
package com.google.firebase.sessions

import android.os.Bundle
import android.os.Parcelable
import com.garreno.persistence.model.Lesson

object c_2 {
    /** The lesson stored under "Lesson", read with the typed getParcelable of API 33. */
    @JvmStatic
    fun B(bundle: Bundle): Parcelable? = bundle.getParcelable("Lesson", Lesson::class.java)
}

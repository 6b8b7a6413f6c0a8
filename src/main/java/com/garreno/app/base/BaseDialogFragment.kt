package com.garreno.app.base

import app.storage.KeyValueStorage
import app.di.KoinHolder
import app.access.AccessManager
import app.access.SessionManager2
import app.scope.DefaultQualifiers
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.nav.StoriesPreviewSupplier
import app.session.ExifLog
import kotlin.LazyThreadSafetyMode

/**
 * Base dialog with injected dependencies and Firebase screen tracking.
 */

open class BaseDialogFragment : DialogFragment(), KoinHolder {
	/**
	 * The supplier runs only if this property is read.
	 */
	protected val storiesPreview by lazy(StoriesPreviewSupplier(this, 7))
	override fun koin() = ExifLog.container()
	/**
	 * Each dependency is looked up once, on first read, with SYNCHRONIZED locking. None is
	 * resolved if it is never read.
	 */
	protected val sessionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { (koin().qualifiers as DefaultQualifiers).scope.resolve<SessionManager2>(null, null, SessionManager2::class) }
	protected val accessManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { (koin().qualifiers as DefaultQualifiers).scope.resolve<AccessManager>(null, null, AccessManager::class) }
	protected val keyValueStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { (koin().qualifiers as DefaultQualifiers).scope.resolve<KeyValueStorage>(null, null, KeyValueStorage::class) }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// This is the same resource the bottom sheet uses, so both base classes report one shared
		// screen name.
		val screenName = getString(com.garreno.app.R.string.log_view_3)
		if (screenName.isNotEmpty()) {
			val params = Bundle().apply {
				putString(com.google.firebase.analytics.FirebaseAnalytics.Param.SCREEN_NAME, screenName)
				// The concrete subclass name lets logged views tell dialogs apart.
				putString(com.google.firebase.analytics.FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
			}
			com.google.firebase.analytics.FirebaseAnalytics.getInstance(requireContext())
				.logEvent(com.google.firebase.analytics.FirebaseAnalytics.Event.SCREEN_VIEW, params)
		}
	}
}

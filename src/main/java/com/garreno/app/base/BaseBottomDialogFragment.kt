package com.garreno.app.base

import app.di.KoinHolder
import app.access.AccessManager
import app.access.SessionManager2
import app.scope.DefaultQualifiers
import app.storage.KeyValueStorage
import android.os.Bundle
import android.view.View
import app.nav.StoriesPreviewSupplier
import app.session.ExifLog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode

/**
 * Base bottom sheet with injected dependencies and Firebase screen tracking.
 */

open class BaseBottomDialogFragment : BottomSheetDialogFragment(), KoinHolder {
	private val storiesPreview by lazy(StoriesPreviewSupplier(this, 6))
	override fun koin() = ExifLog.container()
	/**
	 * Resolved once, on first access, under a lock so that concurrent first reads share one
	 * instance. A failing qualifiers cast surfaces at that first read, not at construction.
	 */
	protected val sessionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { (koin().qualifiers as DefaultQualifiers).scope.resolve<SessionManager2>(null, null, SessionManager2::class) }
	protected val accessManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { (koin().qualifiers as DefaultQualifiers).scope.resolve<AccessManager>(null, null, AccessManager::class) }
	protected val keyValueStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { (koin().qualifiers as DefaultQualifiers).scope.resolve<KeyValueStorage>(null, null, KeyValueStorage::class) }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Runs on every view creation, so a recreated view logs another screen view.
		val screenName = getString(com.garreno.app.R.string.log_view_3)
		// An empty name skips logging for this screen.
		if (screenName.isNotEmpty()) {
			val params = Bundle().apply {
				putString(com.google.firebase.analytics.FirebaseAnalytics.Param.SCREEN_NAME, screenName)
				// The runtime subclass name is used, so each subclass reports separately.
				putString(com.google.firebase.analytics.FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
			}
			com.google.firebase.analytics.FirebaseAnalytics.getInstance(requireContext())
				.logEvent(com.google.firebase.analytics.FirebaseAnalytics.Event.SCREEN_VIEW, params)
		}
	}
}

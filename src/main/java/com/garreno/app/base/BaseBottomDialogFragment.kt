/*
 * Gives app bottom sheets shared service access and screen-view tracking. Three protected services
 * are resolved lazily from the root scope of the container that koin() returns, so that container
 * must be ready before a subclass first reads one. Once the view exists, the sheet logs a Firebase
 * screen view unless the configured screen-name string is empty.
 */
package com.garreno.app.base

import app.di.KoinHolder
import app.access.AccessManager
import session.SessionManager2
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.registry.ScopeRegistry as DefaultQualifiers
import storage.KeyValueStorage
import android.os.Bundle
import android.view.View
import app.nav.StoriesPreviewSupplier
import app.session.ExifLog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode

/**
 * Base bottom sheet with injected dependencies and Firebase screen tracking.
 */

@OptIn(KoinInternalApi::class)
open class BaseBottomDialogFragment : BottomSheetDialogFragment(), KoinHolder {
	/**
	 * lazy takes the supplier as its initializer, so the value is produced once, on first read.
	 */
	private val storiesPreview by lazy(StoriesPreviewSupplier(this, 6))
	override fun koin() = ExifLog.container()
	/**
	 * With SYNCHRONIZED, concurrent first reads resolve only once, and later reads return the
	 * cached instance.
	 */
	protected val sessionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { (koin().scopeRegistry as DefaultQualifiers).rootScope.get<SessionManager2>(SessionManager2::class, null, null) }
	protected val accessManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { (koin().scopeRegistry as DefaultQualifiers).rootScope.get<AccessManager>(AccessManager::class, null, null) }
	protected val keyValueStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { (koin().scopeRegistry as DefaultQualifiers).rootScope.get<KeyValueStorage>(KeyValueStorage::class, null, null) }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val screenName = getString(com.garreno.app.R.string.log_view_3)
		if (screenName.isNotEmpty()) {
			val params = Bundle().apply {
				putString(com.google.firebase.analytics.FirebaseAnalytics.Param.SCREEN_NAME, screenName)
				// Uses the runtime class, so each subclass reports its own simple name instead of
				// this base class.
				putString(com.google.firebase.analytics.FirebaseAnalytics.Param.SCREEN_CLASS, this@BaseBottomDialogFragment.javaClass.simpleName)
			}
			com.google.firebase.analytics.FirebaseAnalytics.getInstance(requireContext())
				.logEvent(com.google.firebase.analytics.FirebaseAnalytics.Event.SCREEN_VIEW, params)
		}
	}
}

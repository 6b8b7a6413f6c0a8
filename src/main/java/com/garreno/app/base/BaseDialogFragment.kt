/*
 * Base for app dialogs. Like the bottom-sheet base, it exposes lazily resolved services and logs a
 * Firebase screen view after its view is created. The services come from the root scope of the
 * container returned by koin(), so that container must be set up before the first read.
 */
package com.garreno.app.base

import storage.KeyValueStorage
import app.di.KoinHolder
import app.access.AccessManager
import session.SessionManager2
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.registry.ScopeRegistry as DefaultQualifiers
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.nav.StoriesPreviewSupplier
import app.session.ExifLog
import kotlin.LazyThreadSafetyMode

/**
 * Base dialog with injected dependencies and Firebase screen tracking.
 */

@OptIn(KoinInternalApi::class)
open class BaseDialogFragment : DialogFragment(), KoinHolder {
	/**
	 * It is protected so that subclasses can read it, and lazy runs the supplier only on the first
	 * access.
	 */
	protected val storiesPreview by lazy(StoriesPreviewSupplier(this, 7))
	override fun koin() = ExifLog.container()
	protected val sessionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { (koin().scopeRegistry as DefaultQualifiers).rootScope.get<SessionManager2>(SessionManager2::class, null, null) }
	protected val accessManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { (koin().scopeRegistry as DefaultQualifiers).rootScope.get<AccessManager>(AccessManager::class, null, null) }
	/**
	 * The KeyValueStorage is resolved on first use with no qualifier, and Koin throws if nothing
	 * is bound.
	 */
	protected val keyValueStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { (koin().scopeRegistry as DefaultQualifiers).rootScope.get<KeyValueStorage>(KeyValueStorage::class, null, null) }

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val screenName = getString(com.garreno.app.R.string.log_view_3)
		// An empty resource string turns tracking off, so no event is sent.
		if (screenName.isNotEmpty()) {
			val params = Bundle().apply {
				putString(com.google.firebase.analytics.FirebaseAnalytics.Param.SCREEN_NAME, screenName)
				putString(com.google.firebase.analytics.FirebaseAnalytics.Param.SCREEN_CLASS, this@BaseDialogFragment.javaClass.simpleName)
			}
			// requireContext is safe to call here because onViewCreated only runs while the
			// fragment is attached.
			com.google.firebase.analytics.FirebaseAnalytics.getInstance(requireContext())
				.logEvent(com.google.firebase.analytics.FirebaseAnalytics.Event.SCREEN_VIEW, params)
		}
	}
}

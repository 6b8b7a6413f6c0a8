package com.garreno.app.base

import app.di.KoinHolder
import app.functions.Action2
import app.scope.DefaultQualifiers

/**
 * Resolves BaseActivity's injected SessionManager2 from the owner's container.
 */

internal class BaseActivitySessionManagerInit(private val owner: KoinHolder) : Action2<app.access.SessionManager2> {
	/**
	 * Resolves again on every invoke rather than caching, and throws ClassCastException if
	 * qualifiers is not DefaultQualifiers.
	 */
	override fun invoke(): app.access.SessionManager2 = run { (owner.koin().qualifiers as DefaultQualifiers).scope.resolve(null, null, app.access.SessionManager2::class) }
}

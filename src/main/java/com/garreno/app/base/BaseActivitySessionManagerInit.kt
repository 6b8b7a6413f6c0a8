/*
 * Wraps a SessionManager2 lookup as a no-argument function, so callers get the instance on demand
 * from the container that the owner's koin() returns.
 */
package com.garreno.app.base

import app.di.KoinHolder
import kotlin.Function0 as Action2
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.registry.ScopeRegistry as DefaultQualifiers

/**
 * Resolves BaseActivity's injected SessionManager2 from the owner's container.
 */

@OptIn(KoinInternalApi::class)
internal class BaseActivitySessionManagerInit(private val owner: KoinHolder) : Action2<session.SessionManager2> {
	/**
	 * This runs a root-scope lookup with no qualifier and no parameters on every call, and Koin
	 * throws if no definition is registered.
	 */
	override fun invoke(): session.SessionManager2 = run { (owner.koin().scopeRegistry as DefaultQualifiers).rootScope.get(session.SessionManager2::class, null, null) }
}

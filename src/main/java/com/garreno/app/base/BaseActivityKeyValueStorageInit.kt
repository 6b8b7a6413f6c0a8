/*
 * Acts as a no-argument function that yields a KeyValueStorage, looked up in the owner's container
 * each time it is invoked rather than cached here.
 */
package com.garreno.app.base

import app.di.KoinHolder
import kotlin.Function0 as Action2
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.registry.ScopeRegistry as DefaultQualifiers

/**
 * Resolves BaseActivity's injected KeyValueStorage from the owner's container.
 */

@OptIn(KoinInternalApi::class)
internal class BaseActivityKeyValueStorageInit(private val owner: KoinHolder) : Action2<storage.KeyValueStorage> {
	/**
	 * The null qualifier and null parameters select the unqualified KeyValueStorage definition in
	 * the root scope.
	 */
	override fun invoke(): storage.KeyValueStorage = run { (owner.koin().scopeRegistry as DefaultQualifiers).rootScope.get(storage.KeyValueStorage::class, null, null) }
}

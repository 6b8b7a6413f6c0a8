package com.garreno.app.base

import app.di.KoinHolder
import app.functions.Action2
import app.scope.DefaultQualifiers

/**
 * Resolves BaseActivity's injected KeyValueStorage from the owner's container.
 */

internal class BaseActivityKeyValueStorageInit(private val owner: KoinHolder) : Action2<app.storage.KeyValueStorage> {
	/**
	 * Resolves again on every call, and the DefaultQualifiers cast throws for any other qualifiers
	 * type.
	 */
	override fun invoke(): app.storage.KeyValueStorage = run { (owner.koin().qualifiers as DefaultQualifiers).scope.resolve(null, null, app.storage.KeyValueStorage::class) }
}

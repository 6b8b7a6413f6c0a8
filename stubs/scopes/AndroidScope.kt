// Stand-in for the minified Koin Android helper scopes.AndroidScope: Scope.androidContext() and
// Scope.androidApplication() from koin-android.
package scopes

import android.app.Application
import android.content.Context
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

object AndroidScope {
    @JvmStatic
    fun context(scope: Scope): Context = scope.androidContext()

    @JvmStatic
    fun application(scope: Scope): Application = scope.androidApplication()
}

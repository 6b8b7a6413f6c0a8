package di

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Where an Android component resolves its dependencies from: the Koin of the app.
 */
class Scopes(val koin: Koin) {

    /** Resolves an instance of [clazz], optionally by [qualifier] and with [parameters]. */
    fun get(qualifier: Qualifier?, parameters: ParametersDefinition?, clazz: KClass<*>): Any =
        koin.get<Any>(clazz, qualifier, parameters)

    companion object {
        fun scopeOf(component: ComponentCallbacks): Scopes = Scopes(component.getKoin())
    }
}

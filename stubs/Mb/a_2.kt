// Stand-in for Koin's KoinComponent under its minified name Mb.a_2: N() gives the component's Koin.
package Mb

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface a_2 : KoinComponent {
    fun N(): Koin

    override fun getKoin(): Koin = N()
}

// Build scaffolding (not shipped): stands in for the missing extras.ExtraDefinitions (0:
// MediaSessionProvider, 1: PdfReaderViewModel), so that KoinModuleInit compiles.
package extras

import mediasession.MediaSessionProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pdfreader.PdfReaderViewModel

class ExtraDefinitions(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        if (index == 0) MediaSessionProvider() else PdfReaderViewModel()
}

package extras

import mediasession.MediaSessionProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pdfreader.PdfReaderViewModel

/**
 * Koin definitions registered apart from the others: 0 builds the MediaSessionProvider, 1 the
 * PdfReaderViewModel.
 */
class ExtraDefinitions(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        if (index == 0) MediaSessionProvider() else PdfReaderViewModel(scope.get(), scope.get())
}

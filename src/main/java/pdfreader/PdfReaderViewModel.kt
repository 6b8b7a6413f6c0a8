package pdfreader

import androidx.lifecycle.ViewModel

/**
 * The view model KoinModuleInit registers as PdfReaderViewModel; its screen reads no state from it.
 */
open class PdfReaderViewModel : ViewModel()

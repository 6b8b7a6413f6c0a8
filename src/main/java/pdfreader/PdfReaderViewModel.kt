package pdfreader

/**
 * The name KoinModuleInit registers the PDF reader's view model under: it is
 * [app.pdf.reader.PdfViewModel], which PDFReaderFragment asks for.
 */
typealias PdfReaderViewModel = app.pdf.reader.PdfViewModel

package app.symbols

import app.descriptors.DeclarationSymbol

/** The receiver parameter of a member or extension. */
interface ReceiverSymbol : DeclarationSymbol

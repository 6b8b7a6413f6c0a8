package app.symbols

import app.descriptors.FunctionSymbol

/** The setter of a property. */
interface SetterSymbol : FunctionSymbol

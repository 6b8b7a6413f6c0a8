package app.symbols

import app.descriptors.FunctionSymbol

/** The getter of a property. */
interface GetterSymbol : FunctionSymbol

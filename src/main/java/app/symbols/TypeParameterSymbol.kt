package app.symbols

import app.descriptors.DeclarationSymbol

/** A type parameter of a class or function. */
interface TypeParameterSymbol : DeclarationSymbol

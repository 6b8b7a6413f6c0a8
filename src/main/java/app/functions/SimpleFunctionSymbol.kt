package app.functions

import app.descriptors.FunctionSymbol

/** A plain (not accessor, not constructor) function declaration. */
interface SimpleFunctionSymbol : FunctionSymbol

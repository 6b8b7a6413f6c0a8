package app.descriptors

import app.symbols.ReceiverSymbol

/** A property declaration with its receivers. */
interface PropertySymbol : DeclarationSymbol {
    /** The receiver of a member property, or null. */
    fun dispatchReceiver(): ReceiverSymbol?

    /** The receiver of an extension property, or null. */
    fun extensionReceiver(): ReceiverSymbol?

    fun isVar(): Boolean
}

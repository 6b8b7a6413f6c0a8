package handlers

import app.common.TypeRef

/** A value that is handed on together with its type, such as a call's receiver. */
interface ValueHandler {
    val type: TypeRef
}

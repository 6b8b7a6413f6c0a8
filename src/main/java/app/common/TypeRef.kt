package app.common

/** A type a declaration is given, such as a return type. */
interface TypeRef

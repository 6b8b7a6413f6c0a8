package app.descriptors

/** The part of a package one source (a class file set, a metadata file) provides. */
interface PackageFragment : DeclarationSymbol

package app.descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

/** Provides the package fragments of a package. */
interface PackageFragmentSource {
    /** Adds the fragments of the package [fqName] to [result]. */
    fun collectPackageFragments(fqName: FqName, result: MutableCollection<PackageFragment>)
}

/*
 * Declares one visit method for each declaration kind. Each method takes the declaration and a
 * caller-chosen data value and returns any value, so one visitor can compute different results for
 * modules, classes, functions, properties and other kinds.
 */
package app.descriptors

import app.symbols.GetterSymbol
import app.symbols.ReceiverSymbol
import app.symbols.SetterSymbol
import app.symbols.TypeParameterSymbol

/** Visits a declaration of each kind with extra [data], giving back a result. */
interface DescriptorVisitor {
    /**
     * The declaration argument is nullable for modules, package fragments, classes, type aliases,
     * type parameters, value parameters, receivers and other declarations, but non-null for
     * functions, constructors, properties, getters and setters.
     */
    fun visitModule(descriptor: ModuleSymbol?, data: Any?): Any?

    fun visitPackageFragment(descriptor: PackageFragment?, data: Any?): Any?

    fun visitClass(descriptor: ClassSymbol?, data: Any?): Any?

    fun visitTypeAlias(descriptor: TypeAliasSymbol?, data: Any?): Any?

    fun visitTypeParameter(descriptor: TypeParameterSymbol?, data: Any?): Any?

    fun visitFunction(descriptor: FunctionSymbol, data: Any?): Any?

    fun visitConstructor(descriptor: ConstructorSymbol, data: Any?): Any?

    fun visitProperty(descriptor: PropertySymbol, data: Any?): Any?

    fun visitGetter(descriptor: GetterSymbol, data: Any?): Any?

    fun visitSetter(descriptor: SetterSymbol, data: Any?): Any?

    fun visitValueParameter(descriptor: ValueParameterSymbol?, data: Any?): Any?

    fun visitReceiver(descriptor: ReceiverSymbol?, data: Any?): Any?

    /** Declarations of any other kind. */
    fun visitDeclaration(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.a_2?, data: Any?): Any?
}

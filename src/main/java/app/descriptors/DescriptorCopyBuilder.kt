/*
 * Declares a chain that produces a changed copy of a function declaration. Each set or flag call
 * returns a DescriptorCopyBuilder so the calls can be chained, and build() ends the chain.
 */
package app.descriptors

import app.annotations.AnnotationSet
import app.common.TypeRef
import app.names.SimpleName
import app.symbols.ReceiverSymbol
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality

/** Builds a copy of a function declaration with some parts changed; each setter returns the builder. */
interface DescriptorCopyBuilder {
    fun setOwner(owner: DeclarationSymbol): DescriptorCopyBuilder

    /**
     * Accepts null.
     */
    fun setModality(modality: Modality?): DescriptorCopyBuilder

    fun setVisibility(visibility: SymbolVisibility): DescriptorCopyBuilder

    fun setKind(kind: CallableMemberDescriptor.Kind): DescriptorCopyBuilder

    fun setName(name: SimpleName): DescriptorCopyBuilder

    /**
     * Elements are untyped, so the type does not check what the list holds.
     */
    fun setValueParameters(parameters: List<*>): DescriptorCopyBuilder

    fun setTypeParameters(parameters: List<*>): DescriptorCopyBuilder

    /**
     * Accepts null.
     */
    fun setDispatchReceiver(receiver: ReceiverSymbol?): DescriptorCopyBuilder

    fun setReturnType(type: TypeRef): DescriptorCopyBuilder

    fun setAdditionalAnnotations(additionalAnnotations: AnnotationSet): DescriptorCopyBuilder

    fun copyOverrides(): DescriptorCopyBuilder

    fun keepSource(): DescriptorCopyBuilder

    fun dropOriginal(): DescriptorCopyBuilder

    fun changeSignature(): DescriptorCopyBuilder

    fun hideForClash(): DescriptorCopyBuilder

    fun hideOutsideSupercalls(): DescriptorCopyBuilder

    /**
     * The result may be null, so callers must handle a chain that yields no function.
     */
    fun build(): FunctionSymbol?
}

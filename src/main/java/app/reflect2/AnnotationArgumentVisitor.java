package app.reflect2;

/**
 * Visitor for the arguments of an annotation.
 */
public interface AnnotationArgumentVisitor {

    /**
     * Returns the visitor that receives the nested annotation's own arguments.
     */
    AnnotationArgumentVisitor visitAnnotation2(Ea.b_2 annotationClassId, Ea.f_2 name);

    void visitConstant2(Ea.f_2 name, Object value);

    /**
     * Returns the visitor for this array's elements.
     */
    ArrayArgumentVisitor visitArray(Ea.f_2 name);

    void visitEnum2(Ea.f_2 name, Ea.b_2 enumClassId, Ea.f_2 enumEntryName);

    void visitClassLiteral(Ea.f_2 name, Ja.f_2 value);

    void visitEnd();
}

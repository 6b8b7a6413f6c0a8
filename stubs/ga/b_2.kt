// Stand-in for kotlin-reflect's minified AnnotationDescriptor (ga.b_2): one loaded annotation, its class
// and its arguments by name.
package ga

class b_2(val classId: Ea.b_2, val arguments: Map<Ea.f_2, Any?>)

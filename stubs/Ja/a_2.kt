// Stand-in for kotlin-reflect's minified AnnotationValue (Ja.a_2): the constant of a nested annotation
// argument; a is the annotation.
package Ja

class a_2(@JvmField val a: ga.b_2)

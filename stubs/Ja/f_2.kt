// Stand-in for kotlin-reflect's minified ClassLiteralValue (Ja.f_2): a class literal argument, the class
// and how many array levels wrap it (0 for String::class, 1 for Array<String>::class).
package Ja

data class f_2(val classId: Ea.b_2, val arrayNestedness: Int)

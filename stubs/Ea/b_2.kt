// Stand-in for kotlin-reflect's minified ClassId (Ea.b_2): a class named as in Kotlin metadata,
// "package/path/Outer.Inner".
package Ea

data class b_2(val value: String)

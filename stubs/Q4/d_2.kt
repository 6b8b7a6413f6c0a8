// Stand-in for the minified library holder Q4.d_2; c holds its listener (an X4.h_2).
package Q4

class d_2(@JvmField val c: Any?)

// Stand-in for an R8-merged value holder: value is the wrapped value, kind the merged class id
// (25: an encoder output config that gives its media format).
package common

class ValueWrapper(@JvmField val value: Any?, @JvmField val kind: Int)

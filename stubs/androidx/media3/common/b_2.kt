// Stand-in for Media3's minified androidx.media3.common.b_2: the served Format.
package androidx.media3.common

typealias b_2 = Format

// Stand-in for the minified androidx.fragment.app.J_2: the served FragmentActivity.
package androidx.fragment.app

typealias J_2 = FragmentActivity

// Stand-in for the minified androidx.window.layout.v_2, the window layout source: the served WindowInfoTracker.
package androidx.window.layout

typealias v_2 = WindowInfoTracker

// Stand-in for the minified name androidx.mediarouter.app.d_2, the media route chooser dialog
// (dismissed on its close click and when the screen turns off): the served MediaRouteChooserDialog.
package androidx.mediarouter.app

typealias d_2 = MediaRouteChooserDialog

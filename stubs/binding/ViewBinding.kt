// Stand-in for the merged view-binding interface that app.media3.TaggedHolder declares; its
// callers reach the held views through the holder's slots, so no member of it is called.
package binding

interface ViewBinding

package app.media

/** Holds a disk cache [snapshot] handed to a reader; [kind] tells which reader it was made for. */
class SnapshotHolder(val snapshot: DiskSnapshot, val kind: Int)

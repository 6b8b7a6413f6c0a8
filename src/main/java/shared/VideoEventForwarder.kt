package shared

/** Forwards a video renderer's events to [listener]; with none, the events are dropped. */
class VideoEventForwarder(@JvmField val listener: Any?)

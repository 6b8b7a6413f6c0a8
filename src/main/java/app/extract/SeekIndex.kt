package app.extract

/** Where in a stream each time can be found. */
interface SeekIndex

package session

/**
 * A controller in the same process as its session: it is handed the connection state itself
 * (through a [StateBinder]) rather than a bundle of it.
 */
interface InProcessCaller : ControllerCaller

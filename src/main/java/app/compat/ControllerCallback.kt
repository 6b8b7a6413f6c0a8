package app.compat

import session.ControllerCaller

/**
 * How a session reaches one of its controllers: [controller] is the controller's side.
 */
class ControllerCallback(@JvmField val controller: ControllerCaller)

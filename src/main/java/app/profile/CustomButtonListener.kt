package app.profile

/**
 * The host of the profile's custom buttons (from the configs); a tapped button hands its action
 * to this host (the profile screen), which runs it.
 */
interface CustomButtonListener

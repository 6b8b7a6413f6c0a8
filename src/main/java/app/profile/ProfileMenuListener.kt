package app.profile

/**
 * The host of the profile menu rows; a tapped row hands its item to this host (the profile
 * screen), which opens what the item names.
 */
interface ProfileMenuListener

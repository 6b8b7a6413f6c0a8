package app.textlayout

/**
 * A selection laid out over selectable texts.
 */
interface SelectableLayout

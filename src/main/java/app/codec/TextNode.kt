package app.codec

/**
 * A node of a vector image tree: a group ([TextSpans]) or a path ([TextLayout]).
 */
abstract class TextNode

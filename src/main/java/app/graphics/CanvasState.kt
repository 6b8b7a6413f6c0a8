package app.graphics

/** The drawing state a holder keeps for a canvas. */
class CanvasState

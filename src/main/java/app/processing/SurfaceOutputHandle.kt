package app.processing

import app.media.OutputSurface

/** A surface a processing node gives its processor to draw into. */
interface SurfaceOutputHandle : OutputSurface

package app.measurement

/**
 * A web registration request for [MeasurementClient].
 */
class WebRequest

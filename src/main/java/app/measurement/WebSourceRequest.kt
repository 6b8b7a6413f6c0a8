package app.measurement

/**
 * A web source registration request for [MeasurementClient].
 */
class WebSourceRequest

package app.measurement

/**
 * A web trigger registration request for [MeasurementClient].
 */
class WebTriggerRequest

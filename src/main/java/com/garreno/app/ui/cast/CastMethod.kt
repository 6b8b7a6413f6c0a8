package com.garreno.app.ui.cast

/**
 * How a lesson is cast: SMART_TV pairs a smart TV by the code it shows.
 */
enum class CastMethod {
    SMART_TV
}

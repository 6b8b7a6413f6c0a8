package com.garreno.app.ui.main.cast_tv

/**
 * What the user does on the cast-TV screen.
 */
sealed interface CastTVEvent

/** Goes on with the TV that is already paired. */
object ProceedEvent : CastTVEvent

/** The code field changed; [isValid] tells whether it holds a code. */
data class ValidateEvent(val isValid: Boolean) : CastTVEvent

/** Sends [code] to pair the TV that shows it. */
data class SubmitEvent(val code: String) : CastTVEvent

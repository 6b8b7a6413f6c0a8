package com.garreno.app.ui.auth.register

/**
 * The style of a message shown on the register screen.
 */
enum class ErrorState {
    ERROR,
    WARNING,
    SUCCESS
}

package com.garreno.persistence.model.ai

/**
 * The AI actions the app knows; actions of other types are not shown.
 */
enum class ActionType {
    QUIZ,
    SUMMARY
}

package com.garreno.persistence.model

/**
 * The content a paywall purchase was started for (kept to report it later).
 */
data class PurchaseContent(
        val id: String,
        val type: String,
        val price: Double
)

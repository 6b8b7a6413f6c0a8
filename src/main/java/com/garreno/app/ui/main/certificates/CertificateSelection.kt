package com.garreno.app.ui.main.certificates

import app.ui.multiadapter.MultiTypeAdapter

/**
 * Stops the loading indicator of the certificate [uuid], or of any certificate when [uuid] is
 * empty; a certificate that is not the selected one is left alone.
 */
fun MultiTypeAdapter.unselectUuid(uuid: String) {
    val current = selected as? String ?: return
    if (uuid.isEmpty() || uuid == current) {
        selectUuid(current, true)
    }
}

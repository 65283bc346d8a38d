/*
 * Holds a report type label in English and Japanese; type returns the one matching the current
 * locale.
 */
package jp.co.calralix.sybetix.model.gson

import app.util2.DesignRepository
data class ReportTypeModel(
    private var en: String = "",
    private var jp: String = ""
) {
    val type: String
        get() = if (DesignRepository.isEnglishLocale()) en else jp

    companion object {
        const val IXTETIA = "IXTETIA"
        const val CUSTOMER = "CUSTOMER"
    }
}

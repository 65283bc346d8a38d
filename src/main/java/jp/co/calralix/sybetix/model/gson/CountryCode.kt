/*
 * Serializable record of phone code, country code, name and flag, all nullable.
 */
package jp.co.calralix.sybetix.model.gson

import java.io.Serializable

data class CountryCode(
    val phoneCode: String?,
    val countryCode: String?,
    val countryName: String?,
    val flagIcon: String?,
) : Serializable

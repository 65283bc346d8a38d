/*
 * Carries one error text in Japanese and English, either may be null.
 */
package jp.co.calralix.sybetix.model.gson

data class ErrorLang(
        val ja: String?,
        val en: String?
)

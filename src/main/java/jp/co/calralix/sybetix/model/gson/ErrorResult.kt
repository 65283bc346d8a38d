/*
 * Pairs a numeric error code with its Japanese and English error texts.
 */
package jp.co.calralix.sybetix.model.gson

data class ErrorResult(
        val code: Int,
        val error: ErrorLang
)

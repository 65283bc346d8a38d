/*
 * Result wrapper holding only an optional MessageModel, which may be null.
 */
package jp.co.calralix.sybetix.model.gson

data class BaseResultModel(
        val message: MessageModel?
)

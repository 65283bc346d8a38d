/*
 * Describes a dialog by a type string, checked against the Type constants, with an optional
 * questionnaire or message payload.
 */
package jp.co.calralix.sybetix.model.gson

data class DialogModel(
    var type: String?
) {
    var questionnaire: QuestionnaireModel? = null
    var message: MessageModel? = null

    /**
     * Type only holds string constants, so type itself can still hold any other string or null.
     */
    class Type {
        companion object {
            const val NEXT_EMAIL_VERIFY: String = "NEXT_EMAIL_VERIFY"
            const val ALERT_DIALOG: String = "ALERT_DIALOG"
            const val QUESTION_BY_ROLE: String = "QUESTION_BY_ROLE"
            const val UPDATE_SALON_PROPERTY: String = "UPDATE_SALON_PROPERTY"
        }
    }
}

/*
 * Describes one question with its name, text, optional choices and answer type, plus an answer
 * flag that starts false.
 */
package jp.co.calralix.sybetix.model.gson

import java.io.Serializable

data class QuestionModel(var name: String?,
                         var text: String?,
                         var choice:ArrayList<String>?,
                         var answerType: String?,
                         var answer: Boolean = false): Serializable {
}

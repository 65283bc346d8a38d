/*
 * Wraps a nullable questionnaire and is Serializable, as is every model it holds.
 */
package jp.co.calralix.sybetix.model.gson

import java.io.Serializable

data class QuestionResultModel(var questionnaire: QuestionnaireModel?): Serializable {
}

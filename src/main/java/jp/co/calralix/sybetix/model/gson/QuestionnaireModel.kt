/*
 * Holds a questionnaire's id, event name, title, banner image URL and question list, and every
 * field is nullable and mutable.
 */
package jp.co.calralix.sybetix.model.gson

import java.io.Serializable

data class QuestionnaireModel(var questionId: String?,
                              var eventName: String?,
                              var title: String?,
                              var bannerImageUrl: String?,
                              var questions: ArrayList<QuestionModel>?): Serializable {
}

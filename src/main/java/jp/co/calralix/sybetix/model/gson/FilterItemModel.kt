/*
 * One displayed filter entry: an id, a FilterType string and its text.
 */
package jp.co.calralix.sybetix.model.gson

class FilterItemModel(var id: String = "", var type: String = "", var name: String = "")

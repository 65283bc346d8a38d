/*
 * Declares an empty class with no fields or methods.
 */
package jp.co.calralix.sybetix.model.gson;

public class Parent {
}

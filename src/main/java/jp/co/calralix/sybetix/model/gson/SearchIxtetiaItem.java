package jp.co.calralix.sybetix.model.gson;

/**
 * Adds nothing to TopIxtetia; it only gives search results a type of their own.
 */
public class SearchIxtetiaItem extends TopIxtetia {
}

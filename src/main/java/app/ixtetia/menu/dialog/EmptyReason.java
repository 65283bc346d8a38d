/*
 * Enumerates NO_MENUS, NO_POSTS, NO_SLOTS and COMPLETE, with no fields or behavior.
 */
package app.ixtetia.menu.dialog;

public enum EmptyReason {
    NO_MENUS,

    NO_POSTS,

    NO_SLOTS,

    COMPLETE;
}

/*
 * Field-less final class; instances carry nothing beyond their type.
 */
package app.event;

public final class ChatEventBus {
    public ChatEventBus() {

    }
}

/*
 * Field-less class; instances carry no data beyond their own type.
 */
package app.event;

public class AccountSettingEventBus {
    public AccountSettingEventBus() {
    }
}

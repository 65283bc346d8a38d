/*
 * Cast target for the generated component; HiltBindingFragment calls inject on attach.
 */
package app.hilt.fragment;

public interface HiltInjector  {

    void inject(InviteFriendFragment injector);
}

/*
 * Callback contract that hands an InviteFriendFragment2 instance to its implementer.
 */
package app.hilt.fragment;

public interface InviteFriendFragmentListener {

    void onInviteFragmentReady(InviteFriendFragment2 fragment);
}

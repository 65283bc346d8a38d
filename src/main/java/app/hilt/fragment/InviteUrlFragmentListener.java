/*
 * Callback contract that hands an InviteUrlFragment instance to its implementer.
 */
package app.hilt.fragment;

public interface InviteUrlFragmentListener {

    void onUrlFragmentReady(InviteUrlFragment fragment);
}

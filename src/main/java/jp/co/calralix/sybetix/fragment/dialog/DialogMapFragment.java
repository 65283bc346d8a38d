package jp.co.calralix.sybetix.fragment.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Base of RejoinDialog. RejoinDialog keeps
 * its own view cache and overrides show, onCreateDialog and onDestroyView, so this base adds
 * nothing to DialogFragment.
 */
public abstract class DialogMapFragment extends DialogFragment {
}

package app.account;

/**
 * Told to reload after FillUserInfoDialogFragment saved the profile (the dialog's listener must implement it).
 */
public interface RefreshCallback {
    void onRefresh();
}

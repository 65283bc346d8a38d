package app.ui.booking;

/**
 * Receives the SoldaDexSettingFragment that was selected.
 */
public interface SoldaDexListener {
    void onSoldaDexSelected(SoldaDexSettingFragment fragment);
}

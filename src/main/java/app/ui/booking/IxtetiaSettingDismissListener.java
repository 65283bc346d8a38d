package app.ui.booking;

import jp.co.calralix.sybetix.adapter.ixtetia.page.MyIxtetiaSettingAdapter;

import app.dialog.IxtetiaSettingDialog;

/**
 * Routes the title like IxtetiaSettingTitleListener, then dismisses the dialog after the host has
 * handled it.
 */
public final class IxtetiaSettingDismissListener implements MyIxtetiaSettingAdapter.OnSettingClickListener {
  public final IxtetiaSettingDialog dialog;
  public final Host host;

  public IxtetiaSettingDismissListener(Host host, IxtetiaSettingDialog dialog) {
    this.host = host;
    this.dialog = dialog;
  }

  @Override
  public void onSettingClick(String title) {
    Host.handleSettingTitle(host, title);
    dialog.dismiss();
  }
}

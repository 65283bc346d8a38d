/*
 * Hands each clicked setting title to Host.handleSettingTitle for the host given at construction.
 */
package app.ui.booking;

import jp.co.calralix.sybetix.adapter.ixtetia.page.MyIxtetiaSettingAdapter;

public final class IxtetiaSettingTitleListener implements MyIxtetiaSettingAdapter.OnSettingClickListener {
  public final Host host;

  public IxtetiaSettingTitleListener(Host host) {
    this.host = host;
  }

  @Override
  public void onSettingClick(String title) {
    Host.handleSettingTitle(host, title);
  }
}

package app.util2;

import java.util.List;

import app.ui.salon.addproperties.AddSalonPropertiesDialog;
import d.a0.c.Intrinsics;

/**
 * A no-op implementation of the SalonSelectionListener.
 */
public final class NoOpCallback implements AddSalonPropertiesDialog.SalonSelectionListener {
  /**
   * Both callbacks do nothing beyond passing their argument to Intrinsics.g.
   */
  @Override
  public void onSalonsSelected(final List<String> list) {
    Intrinsics.g(list, "list");
  }

  @Override
  public void onError(final Exception exception) {
    Intrinsics.g(exception, "exception");

  }
}

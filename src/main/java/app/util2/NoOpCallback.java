/*
 * Salon selection listener that does nothing beyond throwing on a null argument;
 * DialogQueueManager attaches it to the salon properties dialog, so the dialog's results are
 * discarded.
 */
package app.util2;

import java.util.List;

import app.ui.salon.addproperties.AddSalonPropertiesDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * A no-op implementation of the SalonSelectionListener.
 */
public final class NoOpCallback implements AddSalonPropertiesDialog.SalonSelectionListener {
  @Override
  public void onSalonsSelected(final List<String> list) {
    Intrinsics.checkNotNullParameter(list, "list");
  }

  @Override
  public void onError(final Exception exception) {
    Intrinsics.checkNotNullParameter(exception, "exception");

  }
}

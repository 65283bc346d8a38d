/*
 * Listener that reacts to a positive confirmation by showing a non-cancelable ReportUserDialog
 * through the held FragmentManager; a negative answer shows nothing. The tag and result bundle
 * passed in are not consulted.
 */
package app.dialog;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import jp.co.calralix.sybetix.model.gson.TopIxtetia;

public final class DialogResultHandler implements LocationGuideListener {
	public final TopIxtetia ixtetia;
	public final FragmentManager manager;

	public DialogResultHandler(TopIxtetia ixtetia, FragmentManager manager) {
		this.ixtetia = ixtetia;
		this.manager = manager;
	}

	@Override
	public void onConfirm(String tag, boolean isConfirmed, Bundle result) {
		if (isConfirmed) {
			ReportUserDialog reportUserDialog = new ReportUserDialog();
			// Back presses and outside taps will not close the report dialog.
			reportUserDialog.setCancelable(false);

			String objectId = ixtetia.getObjectId();

			reportUserDialog.show(manager, ReportUserDialog.class.getSimpleName());
		}
	}

	@Override
	public void onSkip(String tag) {
	}
}

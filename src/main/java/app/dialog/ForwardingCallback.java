/*
 * Parse cloud-function callback that passes the result and any ParseException unchanged to the
 * held FillUserInfoDialogFragment's onProfileSaved.
 */
package app.dialog;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class ForwardingCallback implements FunctionCallback<Object> {
	public final FillUserInfoDialogFragment handler;

	public ForwardingCallback(FillUserInfoDialogFragment handler) {
		this.handler = handler;
	}

	@Override
	public final void done(Object result, ParseException exception) {
		this.handler.onProfileSaved(result, exception);
	}
}

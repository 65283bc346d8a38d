/*
 * Wires an EditAreaFragment's views to their layout ids and handles the OK click, then undoes that
 * wiring on unbind. The constructor looks up the recycler view, the OK text view and the province
 * text view in the inflated source view, and each must be present or the lookup throws. unbind
 * clears those fields and the listener; a second call finds the target already null and throws.
 */
package jp.co.calralix.sybetix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import butterknife.internal.DebouncingOnClickListener;

import jp.sybetix.app.android.R;

public class EditAreaFragment_ViewBinding implements Unbinder {
	public EditAreaFragment target;

	public View okView;

	@UiThread
	public EditAreaFragment_ViewBinding(final EditAreaFragment target, View source) {
		this.target = target;

		View view;
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onClickOK'");
		target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
		// Kept so unbind can detach the listener from the same view.
		okView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// return the chosen area to the calling activity
				Intent intent = new Intent();
				// Sends whatever currentArea holds at click time under "extra_current_area", then
				// finishes the hosting activity with RESULT_OK so the caller can read it.
				intent.putExtra("extra_current_area", target.currentArea);
				target.getActivity().setResult(Activity.RESULT_OK, intent);
				target.getActivity().finish();
			}
		});
		target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		EditAreaFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.mTvOk = null;
		target.mTvProvince = null;

		okView.setOnClickListener(null);
		okView = null;
	}
}

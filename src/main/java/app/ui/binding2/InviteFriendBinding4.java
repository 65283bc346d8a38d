/*
 * Concrete binding for the invite-friend layout that drives one view, inviteButtonText, from an
 * InviteFriendProcessor's inviteSuccessData LiveData. Setting the processor, or a change in that
 * LiveData, sets a dirty bit and requests a rebind. executeBindings then fetches the current
 * LiveData, registers it as observed field 0 and passes its value to
 * BindingAdapters.setBooleanState. dirtyFlags bits: 0x1 LiveData changed, 0x2 processor set, 0x4
 * full invalidation.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor;

import app.util.BindingAdapters;

public class InviteFriendBinding4 extends InviteFriendBinding3 {

	@Nullable
	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(jp.sybetix.app.android.R.id.img_customer_content_number_1, 2);
		viewIds.put(jp.sybetix.app.android.R.id.tv_customer_invite_first_title, 3);
		viewIds.put(jp.sybetix.app.android.R.id.tvInviteFirstContent, 4);
		viewIds.put(jp.sybetix.app.android.R.id.img_customer_content_number_2, 5);
		viewIds.put(jp.sybetix.app.android.R.id.tv_customer_invite_second_title, 6);
		viewIds.put(jp.sybetix.app.android.R.id.tvInviteSecondContent, 7);
	}

	@NonNull
	public final LinearLayoutCompat rootLayout;

	public long dirtyFlags;

	public InviteFriendBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Eight slots: the root at 0, inviteButtonText at 1 (not in viewIds), and the six ids
		// above at 2 to 7.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
	}

	private InviteFriendBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// localFieldCount is 1 because one observable, the inviteSuccessData LiveData, is tracked
		// as local field 0.
		super(bindingComponent, root, 1, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[1]);
		dirtyFlags = -1L;
		this.rootLayout = (LinearLayoutCompat) bindings[0];
		this.rootLayout.setTag(null);
		this.inviteButtonText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Invalidates any pending data-bound expressions that have previously been evaluated.
	 * Rebinding will occur on the next frame if necessary.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 is the full-invalidation bit; it lies inside the 0x7 mask, so the next pass
			// recomputes everything.
			dirtyFlags = 4;
		}
		requestRebind();
	}

	/**
	 * @return true if there are pending bindings, false if otherwise.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 57 is the id of the processor variable
		if (57 == variableId) {
			this.mProcessor = (InviteFriendProcessor) variable;
			synchronized (this) {
				// The bit is set before the rebind is requested so that the scheduled pass sees
				// it.
				dirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(57);
			super.requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeProcessorInviteSuccessData((LiveData<Boolean>) object, fieldId);
		}
		return false;
	}

	// fieldId 0 means the whole LiveData value changed
	private boolean onChangeProcessorInviteSuccessData(LiveData<Boolean> ProcessorInviteSuccessData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// Returning true makes the base class request a rebind, which reads the new value.
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and clearing under the lock means bits set while this pass runs trigger
			// another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		Boolean processorInviteSuccessDataGetValue = null;
		LiveData<Boolean> processorInviteSuccessData = null;
		InviteFriendProcessor processor = this.mProcessor;

		if ((dirtyFlags & 0x7L) != 0) {
			if (processor != null) {
				// read processor.inviteSuccessData
				processorInviteSuccessData = processor.getInviteSuccessData();
			}
			// This runs even when the processor is null, so a LiveData from an earlier processor
			// stops being observed; id 0 is the local field that onFieldChange switches on.
			updateLiveDataRegistration(0, processorInviteSuccessData);


			if (processorInviteSuccessData != null) {
				// read processor.inviteSuccessData.getValue()
				processorInviteSuccessDataGetValue = processorInviteSuccessData.getValue();
			}
		}

		if ((dirtyFlags & 0x7L) != 0) {
			// E.g. if only setVariable ran since the last pass, dirtyFlags is 0x2, and 0x2 & 0x7
			// is nonzero, so the view is updated. A null processor or an unset LiveData value
			// passes null.
			BindingAdapters.setBooleanState(this.inviteButtonText, processorInviteSuccessDataGetValue);
		}
	}
}

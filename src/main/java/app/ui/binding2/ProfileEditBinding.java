/*
 * Binds a profile editing form in which a button, an avatar and an image get click listeners from
 * a ProfileViewModel. The username, full name and phonetic inputs with their error texts, the
 * photo area, the loading indicator and the scroll view are only located. setUserInfo stores the
 * model and sets bit 0x1, and invalidateAll sets bit 0x2 for a full rebind. When either bit is
 * set, executeBindings reads the three listeners and attaches them to the three views, so a null
 * model removes them.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

import jp.co.calralix.sybetix.customview.TintedProgressBar;

public class ProfileEditBinding extends FragmentStep2UpdateUserInfoBinding {

    @Nullable
    public static final android.util.SparseIntArray viewIdsMap;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    static {
        viewIdsMap = new SparseIntArray();
        // Slots 1 to 3 hold the three views that get listeners, so IDs start at slot 4.
        viewIdsMap.put(R.id.scrollView, 4);
        viewIdsMap.put(jp.sybetix.app.android.R.id.ln_add_salon_photo, 5);
        viewIdsMap.put(jp.sybetix.app.android.R.id.infoUserView, 6);
        viewIdsMap.put(jp.sybetix.app.android.R.id.infoUserCardView, 7);
        viewIdsMap.put(jp.sybetix.app.android.R.id.ln_username, 8);
        viewIdsMap.put(jp.sybetix.app.android.R.id.et_username, 9);
        viewIdsMap.put(jp.sybetix.app.android.R.id.tv_error_username, 10);
        viewIdsMap.put(jp.sybetix.app.android.R.id.ln_full_name, 11);
        viewIdsMap.put(jp.sybetix.app.android.R.id.et_full_name, 12);
        viewIdsMap.put(jp.sybetix.app.android.R.id.tv_error_full_name, 13);
        viewIdsMap.put(jp.sybetix.app.android.R.id.ln_phonetic, 14);
        viewIdsMap.put(jp.sybetix.app.android.R.id.et_phonetic, 15);
        viewIdsMap.put(jp.sybetix.app.android.R.id.tv_error_phonetic, 16);
        viewIdsMap.put(jp.sybetix.app.android.R.id.cl_add_avatar_photo, 17);
        viewIdsMap.put(jp.sybetix.app.android.R.id.loading_avatar, 18);
        viewIdsMap.put(jp.sybetix.app.android.R.id.tvRegisteredProfilePhoto, 19);
    }

    public ProfileEditBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root at 0, the three bound views and the sixteen IDs listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, (IncludedLayouts)null, viewIdsMap));
    }

    private ProfileEditBinding(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The parent takes views in its own order, so each argument names the slot it comes from;
        // for example, the button at slot 3 is first and the image at slot 1 is seventh.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (com.google.android.material.card.MaterialCardView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
                , (TintedProgressBar) bindings[18]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                );
        // Tags are cleared on the three views that take listeners, and on the root below.
        this.button.setTag(null);
        this.avatar.setTag(null);
        this.image.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 79 is accepted; other ids return false without touching mUserInfo.
        if (79 == variableId) {
            setUserInfo((app.profile.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable app.profile.viewmodel.ProfileViewModel UserInfo) {
        // Set before the flag, so the scheduled bind reads this model.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding; the requestRebind after it schedules
        // executeBindings.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset under the lock, so flags set during the bind wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.profile.viewmodel.ProfileViewModel userInfo = this.mUserInfo;
        // Left null when the model is null; setOnClickListener(null) then clears any listener set
        // before.
        View.OnClickListener userInfoCoverPhotoClickListener = null;
        View.OnClickListener userInfoUserImageClickListener = null;
        View.OnClickListener userInfoSubmitClickListener = null;

        // Mask 0x3 covers a new model (0x1) and a full invalidation (0x2). For example,
        // setUserInfo after the first bind leaves 0x1, and 0x1 & 0x3 is nonzero, so the listeners
        // are read again.
        if ((dirtyFlags & 0x3L) != 0) {
                if (userInfo != null) {
                    // read userInfo.coverPhotoClickListener
                    userInfoCoverPhotoClickListener = userInfo.coverPhotoClickListener;
                    // read userInfo.userImageClickListener
                    userInfoUserImageClickListener = userInfo.userImageClickListener;
                    // read userInfo.submitClickListener
                    userInfoSubmitClickListener = userInfo.submitClickListener;
                }
        }
        // Uses the same mask, so listeners are replaced exactly when they were reread.
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(userInfoCoverPhotoClickListener);
            this.avatar.setOnClickListener(userInfoSubmitClickListener);
            this.image.setOnClickListener(userInfoUserImageClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userInfo
        flag 1 (0x2L): null
    flag mapping end*/
}

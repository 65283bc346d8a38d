/*
 * Binds the gallery fragment's views by id from the inflated layout into the fragment's fields and
 * wires the permission-access text to onClickPermistionAcess; unbind later reverses this. The
 * constructor runs on the UI thread once per inflated view tree. unbind may run only once, because
 * it nulls the target and a second call then throws. The clicked view is also held in
 * permissionAccessView, so its listener can still be removed after unbind has nulled the
 * fragment's own fields.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.calralix.sybetix.customview.CropImageView;
import jp.sybetix.app.android.R;

public class GalleryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to mean the bindings are
     * already cleared.
     */
    public GalleryFragment target;
    public View permissionAccessView;

    @UiThread
    public GalleryFragment_ViewBinding(final GalleryFragment target, View source) {
        this.target = target;

        // Each required lookup fails at bind time if the id is missing from the layout or the view
        // has another class, so a layout change shows up at once instead of later as a null field.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.gallery_app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.gallery_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.gallery_crop_image_view, "field 'mCropImageView'", CropImageView.class);
        // Only verifies that the view exists; the result is not kept.
        Utils.findRequiredViewAsType(source, R.id.gallery_tv_no_media_found, "field 'mTvNoMediaFound'", TextView.class);
        target.mLnPermission = Utils.findRequiredViewAsType(source, R.id.permisstion_layout, "field 'mLnPermission'", LinearLayout.class);
        target.mTvPermissionSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_permistion_sub_title, "field 'mTvPermissionSubTitle'", TextView.class);
        target.mTvPermissionMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_permistion_main_title, "field 'mTvPermissionMainTitle'", TextView.class);
        // Looked up once as a plain View, so the same instance serves as the typed field, the
        // click source and the handle kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_permistion_access, "field 'mTvPermisstionAccess' and method 'onClickPermistionAcess'");
        target.mTvPermisstionAccess = Utils.castView(view, R.id.tv_permistion_access, "field 'mTvPermisstionAccess'", TextView.class);
        permissionAccessView = view;
        // The debouncing listener drops repeat taps that arrive before it re-enables itself, so
        // one burst of clicks reaches the permission handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPermistionAcess();
            }
        });
        target.mImgAvatarBorder = Utils.findRequiredViewAsType(source, R.id.gallery_img_avatar_border, "field 'mImgAvatarBorder'", ImageView.class);
        target.ivExpandImage = Utils.findRequiredViewAsType(source, R.id.ivExpandImage, "field 'ivExpandImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GalleryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a second unbind call fails the check above
        // instead of clearing again.
        this.target = null;

        target.mAppBarLayout = null;
        target.mRecyclerView = null;
        target.mCropImageView = null;
        target.mLnPermission = null;
        target.mTvPermissionSubTitle = null;
        target.mTvPermissionMainTitle = null;
        target.mTvPermisstionAccess = null;
        target.mImgAvatarBorder = null;
        target.ivExpandImage = null;

        // Removing the listener drops the anonymous class's reference to the fragment, which would
        // otherwise stay reachable from the view.
        permissionAccessView.setOnClickListener(null);
        permissionAccessView = null;
    }
}

/*
 * Glide custom target for the bank info screen. When a drawable arrives, it shows the image
 * container, hides the loading container, and puts the drawable's bitmap into the screen's image
 * view. Clearing the load does nothing.
 */
package app.ui.list;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.bank.info.CompanyBankInfoFragment;

/**
 * Shows a loaded image in the bank info screen (CompanyBankInfoFragment) and swaps the loading view
 * (frame4, fl_progress_bar) for the content view (frame1, fl_bank_photo).
 */
public final class BitmapTarget extends CustomTarget {
    public final CompanyBankInfoFragment viewHolder;

    public BitmapTarget(CompanyBankInfoFragment postViewHolder) {
        super();
        this.viewHolder = postViewHolder;
    }

    @Override
    public void onResourceReady(Object loaded, Transition transition) {
        // The load is assumed to be a Drawable, and at the getBitmap step a BitmapDrawable. Any
        // other drawable type throws ClassCastException before the image is set, though the
        // containers are already swapped by then.
        Drawable resource = (Drawable) loaded;
        Intrinsics.checkNotNullParameter(resource, "resource");
        this.viewHolder.binding.frame1.setVisibility(View.VISIBLE);
        this.viewHolder.binding.frame4.setVisibility(View.GONE);
        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
        this.viewHolder.binding.image.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}

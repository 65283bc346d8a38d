package app.bank.info;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.ui.binding2.FragmentCompanyBankInfoBinding;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public final class BitmapTarget extends SimpleTarget {

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // Assumes the loaded resource is a BitmapDrawable. Any other drawable throws
        // ClassCastException.
        Bitmap bitmap = ((BitmapDrawable)resource).getBitmap();
        // Hide the loading view and show the loaded image
        ((FragmentCompanyBankInfoBinding)this.holder.binding).frame4.setVisibility(View.GONE);
        ((FragmentCompanyBankInfoBinding)this.holder.binding).frame1.setVisibility(View.VISIBLE);
        ((FragmentCompanyBankInfoBinding)this.holder.binding).image.setImageBitmap(bitmap);
    }

    public final CompanyBankInfoFragment holder;

    public BitmapTarget(CompanyBankInfoFragment holder) {
        this.holder = holder;
    }
}

/*
 * Binds a row from a CountryCode, showing its flag icon, name and phone code as text, and sets a
 * click listener on the whole row. Each setter stores its value, sets its own bit in dirtyFlags
 * and requests a rebind. executeBindings then takes and clears the flags under the lock and
 * updates only the views whose bits are set. Bit 0x1 is the listener, 0x2 the country and 0x4 the
 * full refresh set by invalidateAll.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CountryCodeItemBinding extends ItemCountryCodeBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mAndroidApp001;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public CountryCodeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing null for the id map means all four views, the root and three text views, are
        // located by their binding tags alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private CountryCodeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Each view's binding tag is cleared once mapBindings has placed it in its slot.
        this.mboundView0.setTag(null);
        this.mAndroidApp001 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mAndroidApp001.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Bit 0x4 overlaps both masks used in executeBindings, so the first pass updates the
        // listener and all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the listener and 39 the country; any other id is left unhandled and
        // reported as false.
        if (8 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (39 == variableId) {
            setCountry((jp.co.calralix.sybetix.model.gson.CountryCode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setCountry(@Nullable jp.co.calralix.sybetix.model.gson.CountryCode Country) {
        this.mCountry = Country;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the shared flags and then zeroes them under the lock, so a setter that runs
        // during this pass sets its bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        jp.co.calralix.sybetix.model.gson.CountryCode country = mCountry;
        java.lang.String phoneCodeText = null;
        java.lang.String mCountryGetCountryName = null;
        java.lang.String mCountryGetFlagIcon = null;

        // Mask 0x6 covers the country bit and the full refresh; after only setClickListener the
        // flags are 0x1, 0x1 & 0x6 is 0, and the text views keep their current values.
        if ((dirtyFlags & 0x6L) != 0) {
            // When country is null all three strings stay null, but concatStrings is still called
            // with "+" and a null phone code, and the text gets whatever it returns.
            if (country != null) {
                // read country.phoneCode
                phoneCodeText = country.getPhoneCode();
                // read country.countryName
                mCountryGetCountryName = country.getCountryName();
                // read country.flagIcon
                mCountryGetFlagIcon = country.getFlagIcon();
            }

            // read CommonUtils.concatStrings("+", country.phoneCode)
            phoneCodeText = app.util.CommonUtils.concatStrings("+", phoneCodeText);
        }
        // Mask 0x5 is the listener bit plus the full refresh, so a new country alone, flags 0x2,
        // leaves the row's listener as it was.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // mAndroidApp001 shows the flag icon string, mboundView1 the country name and
            // mboundView2 the prefixed phone code.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAndroidApp001, mCountryGetFlagIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mCountryGetCountryName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, phoneCodeText);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}

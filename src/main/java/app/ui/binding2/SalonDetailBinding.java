/*
 * Binds a salon details card: it collects seventeen views, passes sixteen to the parent binding,
 * and keeps a read-more text view here whose text it fills from the salon's station navigation
 * string. setSalon stores the model, sets bit 0x1 and schedules a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes and clears both bits under the instance lock and writes the text
 * when either was set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import jp.co.calralix.sybetix.model.gson.SalonModel;
import jp.sybetix.app.android.R;

public class SalonDetailBinding extends SalonCardBinding {
    @androidx.annotation.Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots 2 to 16 come from view ids; slot 0 is the root and slot 1 is filled from a binding
        // tag in the layout.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.salonNameLnl, 2);
        VIEWS_WITH_IDS.put(R.id.salonNameTxt, 3);
        VIEWS_WITH_IDS.put(R.id.salonLocationTxt, 4);
        VIEWS_WITH_IDS.put(R.id.sectionStation, 5);
        VIEWS_WITH_IDS.put(R.id.tvWalkingMinutesFrom, 6);
        VIEWS_WITH_IDS.put(R.id.sectionStationDirection, 7);
        VIEWS_WITH_IDS.put(R.id.salonTypeLnl, 8);
        VIEWS_WITH_IDS.put(R.id.salonTypeRecyclerView, 9);
        VIEWS_WITH_IDS.put(R.id.salonDesTxt, 10);
        VIEWS_WITH_IDS.put(R.id.layoutSalonMap, 11);
        VIEWS_WITH_IDS.put(R.id.salonMapView, 12);
        VIEWS_WITH_IDS.put(R.id.salonImageConstraint, 13);
        VIEWS_WITH_IDS.put(R.id.salonImg1, 14);
        VIEWS_WITH_IDS.put(R.id.salonImg2, 15);
        VIEWS_WITH_IDS.put(R.id.salonImg3, 16);
    }

    @androidx.annotation.NonNull
    public final com.borjabravo.readmoretextview.ReadMoreTextView stationNavigationText;
    public long mDirtyFlags = -1L;

    public SalonDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // Seventeen slots: the root, one tagged view and the fifteen ids above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, null, VIEWS_WITH_IDS));
    }

    private SalonDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in bindings[0] goes to the parent along with the fifteen id-mapped views;
        // arguments follow the parent's parameter order, not slot order, and each cast must match
        // the view at that slot.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (com.borjabravo.readmoretextview.ReadMoreTextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[14]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[15]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[16]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[12]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        this.stationNavigationText = (com.borjabravo.readmoretextview.ReadMoreTextView) bindings[1];
        // Clears the binding tag the view was found by, now that it is mapped.
        this.stationNavigationText.setTag(null);
        this.infoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending 0x1 bit; both bits lead to the same work in executeBindings, so
            // a pending salon change is still applied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Nonzero means a pass is still owed, including the initial all-bits value.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 65 is the salon variable; other ids return false.
        if (65 == variableId) {
            setSalon((SalonModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSalon(@androidx.annotation.Nullable SalonModel Salon) {
        this.salon = Salon;
        synchronized (this) {
            // Set under the lock executeBindings clears under, so a change made during a pass
            // survives for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 65 before scheduling the rebind.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear together; a later setter call starts a new pending pass.
            mDirtyFlags = 0;
        }
        SalonModel salon = this.salon;
        java.lang.String salonStationNavigation = null;

        // Mask 0x3 covers the salon bit and the invalidate-all bit: the first pass after
        // construction sees 0x2, or 0x3 if setSalon also ran, and either way reads the value.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null salon leaves the string null, and it is still written to the view below.
            if (salon != null) {
                // read salon.getSalonStationNavigation()
                salonStationNavigation = salon.getSalonStationNavigation();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever either bit was set, so the text is refreshed on every invalidation as
            // well as on a new salon.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stationNavigationText, salonStationNavigation);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never request a rebind.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): salon
        flag 1 (0x2L): null
    flag mapping end*/
}

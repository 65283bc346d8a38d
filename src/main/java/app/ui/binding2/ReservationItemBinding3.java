/*
 * Holds references to the views of a reservation list item: a CardView root in slot 0 and nineteen
 * child views found by id in slots 1 to 19. No variables are bound, because setVariable accepts
 * every id without storing it and executeBindings only clears the dirty flag. All content must
 * therefore be set on the views by code that holds this binding. The flag is 1 after construction
 * and 0 after the first pass, and that is all hasPendingBindings reports.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

public class ReservationItemBinding3 extends ItemIxtetiaReservationBinding {

    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIndexes.put(R.id.clRoot, 1);
        viewIndexes.put(R.id.img_reservation_avatar, 2);
        viewIndexes.put(R.id.flStatus, 3);
        viewIndexes.put(R.id.tvReservationStatus, 4);
        viewIndexes.put(R.id.llStatusCountDown, 5);
        viewIndexes.put(R.id.tvLabelExpired, 6);
        viewIndexes.put(R.id.tvLabelRemainingTime, 7);
        viewIndexes.put(R.id.imgReservationMessage, 8);
        viewIndexes.put(R.id.ivBadgeNewRequest, 9);
        viewIndexes.put(R.id.tvTimeReservation, 10);
        viewIndexes.put(R.id.tvNameReservation, 11);
        viewIndexes.put(R.id.tvSalonReservation, 12);
        viewIndexes.put(R.id.brMenus, 13);
        viewIndexes.put(R.id.listMenuItem, 14);
        viewIndexes.put(R.id.clTotal, 15);
        viewIndexes.put(R.id.tv_total_time, 16);
        viewIndexes.put(R.id.tv_total_price, 17);
        viewIndexes.put(R.id.btnPayment, 18);
        viewIndexes.put(R.id.tvUndonePayment, 19);
    }

    public ReservationItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root card plus the nineteen ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIndexes));
    }

    // Receives the views mapped once by the public constructor.
    private ReservationItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Barrier) bindings[13],
                (AppCompatButton) bindings[18],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[15],
                (CardView) bindings[0],
                (FrameLayout) bindings[3],
                (CircleImageView) bindings[2],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[9],
                (LinearLayoutCompat) bindings[14],
                (ConstraintLayout) bindings[5],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[19]);
        // Only the root card's tag is cleared; the other views are reached through their ids.
        this.cardIxtetia.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing it, because this layout has no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Binds the reservation-item layout, which declares no variables. It locates twenty-one views and
 * passes them to the superclass. The dirty-flag bookkeeping runs as in the other bindings, but
 * executeBindings writes nothing to any view, so view content is not set by this class.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class ReservationItemBinding2 extends app.ui.binding2.MelroZaItemBinding  {

    /**
     * Maps twenty view ids to slots 1 to 20 for mapBindings; slot 0 is the root card, which is
     * found without an id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.img_reservation_avatar, 2);
        sViewsWithIds.put(R.id.tvReservationStatus, 3);
        sViewsWithIds.put(R.id.ll_ixtetia_info, 4);
        sViewsWithIds.put(R.id.tvTimeReservation, 5);
        sViewsWithIds.put(R.id.tvNameReservation, 6);
        sViewsWithIds.put(R.id.rl_booking_content, 7);
        sViewsWithIds.put(R.id.listMenuItem, 8);
        sViewsWithIds.put(R.id.vAmountChange, 9);
        sViewsWithIds.put(R.id.tv_amount_change, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.tr_total_price, 12);
        sViewsWithIds.put(R.id.tv_total_time, 13);
        sViewsWithIds.put(R.id.tv_ixtetia_sale, 14);
        sViewsWithIds.put(R.id.tv_total, 15);
        sViewsWithIds.put(R.id.tv_total_price, 16);
        sViewsWithIds.put(R.id.rl_memo_note, 17);
        sViewsWithIds.put(R.id.tv_memo_note_title, 18);
        sViewsWithIds.put(R.id.tv_memo_note_content, 19);
        sViewsWithIds.put(R.id.rv_memo_image, 20);
    }

    public ReservationItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots: the root card at 0 plus the twenty id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private ReservationItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the root card in slot 0
        // is the second argument after slot 1, and slot 11 comes third.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.view.View) bindings[11]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TableLayout) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TableRow) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (jp.co.calralix.sybetix.customview.CustomExpanableTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            );
        // Only the card's tag is cleared; the other views were located through the id table.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; it marks a full rebind, which here has nothing to write.
                mDirtyFlags = 0x1L;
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
        // No variables are declared: the value is not stored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, so hasPendingBindings returns false after it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

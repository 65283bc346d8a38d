/*
 * Binds a booking-history row. mapBindings fills ten slots: slot 0 holds the LinearLayout root,
 * and slots 1 to 9 are filled through viewIdMap with the avatar, the message image, then the name,
 * salon, time, menu, duration, price and status texts. The private constructor casts them in the
 * order CustomerBookingHistoryItemBinding takes. Nothing is bound to data, so executeBindings only
 * clears the dirty flag that invalidateAll set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

public class CustomerBookingHistoryBinding extends CustomerBookingHistoryItemBinding {
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.customer_booking_history_img_avatar, 1);
      viewIdMap.put(R.id.customer_booking_msg_message, 2);
      viewIdMap.put(R.id.customer_booking_history_tv_name, 3);
      viewIdMap.put(R.id.customer_booking_history_tv_salon, 4);
      viewIdMap.put(R.id.customer_booking_history_tv_time, 5);
      viewIdMap.put(R.id.customer_booking_history_tv_menu, 6);
      viewIdMap.put(R.id.customer_booking_history_tv_duration, 7);
      viewIdMap.put(R.id.customer_booking_history_tv_price, 8);
      viewIdMap.put(R.id.customer_booking_history_tv_status, 9);
  }

  public long dirtyFlags = -1L;

  public CustomerBookingHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
  }

  private CustomerBookingHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Super's argument order is not slot order. It takes the avatar (1) and the root (0), then
    // duration (7), menu (6), name (3), price (8), salon (4), status (9) and time (5), and last
    // the image in slot 2. Changing viewIdMap means updating these casts together.
    super(bindingComponent, root, 0, (CircleImageView) bindings[1], (LinearLayout) bindings[0], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[2]);
    container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}

/*
 * Gives typed access to the views of item_ixtetia_past_reservation: a card with an avatar, a
 * table, text fields, a photo list and a footer row. Five of these views are stored under two
 * fields each, so either name reaches the same object. A caller builds the binding with inflate
 * and fills the views directly, because the class declares no bindable variables.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class MelroZaItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView card;
    @androidx.annotation.NonNull
    public final jp.co.calralix.sybetix.customview.CustomExpanableTextView commentText;
    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @androidx.annotation.NonNull
    public final android.widget.TableLayout table;
    /**
     * countText and tvReservationStatus hold one object, so setting text through either field
     * changes the same view.
     */
    @androidx.annotation.NonNull
    public final AppCompatTextView countText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView noteText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat footer;
    @androidx.annotation.NonNull
    public final AppCompatTextView dateText;
    @androidx.annotation.NonNull
    public final AppCompatTextView nameText;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView photoList;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout container;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;
    @androidx.annotation.NonNull
    public final AppCompatTextView statusText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView menuText;
    // The same views under their layout ids (R.id.tvReservationStatus, vAmountChange, rl_memo_note,
    // rv_memo_image, tv_ixtetia_sale), as the implementation maps them.
    @NonNull
    public final AppCompatTextView tvReservationStatus;
    /**
     * vAmountChange holds the same LinearLayoutCompat as footer, so hiding it through either field
     * hides one view.
     */
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat vAmountChange;
    /**
     * rlMemoNote holds the same RelativeLayout as container.
     */
    @NonNull
    public final android.widget.RelativeLayout rlMemoNote;
    /**
     * rvMemoImage holds the same RecyclerView as photoList. Setting an adapter through one field
     * replaces any adapter set through the other.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvMemoImage;
    /**
     * tvIxtetiaSale holds the same text view as timeText, so text written through either field
     * overwrites text written through the other.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvIxtetiaSale;
  
  public MelroZaItemBinding(Object bindingComponent, View root, int localFieldCount
    , android.widget.RelativeLayout headerLayout
    , androidx.cardview.widget.CardView card
    , android.view.View divider
    , de.hdodenhof.circleimageview.CircleImageView avatar
    , android.widget.TableLayout table
    , androidx.appcompat.widget.LinearLayoutCompat reservationRow
    , android.widget.RelativeLayout contentLayout
    , android.widget.RelativeLayout container
    , androidx.recyclerview.widget.RecyclerView photoList
    , android.widget.TableRow row
    , AppCompatTextView dateText
    , jp.co.calralix.sybetix.customview.CustomExpanableTextView commentText
    , androidx.appcompat.widget.AppCompatTextView badge
    , androidx.appcompat.widget.AppCompatTextView timeText
    , androidx.appcompat.widget.AppCompatTextView menuText
    , AppCompatTextView countText
    , androidx.appcompat.widget.AppCompatTextView noteText
    , AppCompatTextView nameText
    , androidx.appcompat.widget.AppCompatTextView priceText
    , AppCompatTextView statusText
    , androidx.appcompat.widget.LinearLayoutCompat footer
  ) {
    // The base constructor runs first. The primary fields are then assigned by name from arguments
    // in the parameter order, which a caller must follow because most text views share one type.
    super(bindingComponent, root, localFieldCount);
    this.card = card;
    this.avatar = avatar;
    this.table = table;
    this.container = container;
    this.photoList = photoList;
    this.dateText = dateText;
    this.commentText = commentText;
    this.timeText = timeText;
    this.menuText = menuText;
    this.countText = countText;
    this.noteText = noteText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.footer = footer;
    // The aliases reuse the arguments already stored above, so each view is still a single
    // instance. For example, after construction tvReservationStatus == countText is true, as is
    // rvMemoImage == photoList.
    this.tvReservationStatus = countText;
    this.vAmountChange = footer;
    this.rlMemoNote = container;
    this.rvMemoImage = photoList;
    this.tvIxtetiaSale = timeText;
  }
  @NonNull
  public static MelroZaItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The cast means the binding registered for item_ixtetia_past_reservation must extend this
    // class. With attachToRoot false, root only supplies layout parameters.
    return (MelroZaItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.item_ixtetia_past_reservation, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}

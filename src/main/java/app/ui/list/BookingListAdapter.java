/*
 * Renders a paged list of bookings as RecyclerView rows and sends taps on each part of a row to a
 * single listener. Paging supplies the items, and the diff callback tells it which rows are the
 * same booking (same object id) and whether they changed (equals). Each bind rebuilds a recycled
 * row from one BookingModel: status chip, date, menu list, salon name, icons, note and the bottom
 * button. Every view's visibility is set on both branches so nothing carries over from the row's
 * last booking. Click handlers are attached per bind and capture the model and listener current at
 * that moment.
 */
package app.ui.list;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import kotlin.text.StringsKt;

import app.ui.binding2.ItemReservationBookingBinding;
import app.util2.AppUtils;
import app.util2.ViewUtils;
import app.booking.data.BookingStatus;
import app.type.CustomerKind;
import app.type.BadgeStyle;
import app.indent.IndentTextView;

public final class BookingListAdapter extends PagingDataAdapter<BookingModel, BookingListAdapter.BookingViewHolder> {

  /**
   * Receiver of every row click; bind reads it as the row is bound, so a new value reaches a row
   * only after that row is bound again.
   */
  @Nullable public BookingListener listener;

  public BookingListAdapter() {
    // One stateless diff callback is shared by every adapter instance.
    super(BookingDiffCallback.INSTANCE);
  }

  @Override
  public void onBindViewHolder(@NonNull BookingViewHolder holder, int position) {
    BookingModel model = getItem(position);
    // getItem may return null for a placeholder row; the holder is then left exactly as it was.
    if (model != null) holder.bind(model, listener);
  }

  @NonNull
  @Override
  public BookingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The view is inflated without attaching it to parent, because RecyclerView adds the item view
    // itself.
    ItemReservationBookingBinding binding =
        ItemReservationBookingBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false);
    return new BookingViewHolder(binding);
  }

  public static final class BookingDiffCallback extends DiffUtil.ItemCallback<BookingModel> {

    public static final BookingDiffCallback INSTANCE = new BookingDiffCallback();

    @Override
    public boolean areItemsTheSame(@NonNull BookingModel oldItem, @NonNull BookingModel newItem) {
      // Identity is the server object id, so an edited booking keeps its row and is only rebound;
      // two null ids count as the same item.
      return Objects.equals(oldItem.getObjectId(), newItem.getObjectId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull BookingModel oldItem, @NonNull BookingModel newItem) {
      // Full model equality decides whether a row with the same id needs rebinding.
      return Objects.equals(oldItem, newItem);
    }
  }

  public static final class BookingViewHolder extends RecyclerView.ViewHolder {

    public final ItemReservationBookingBinding binding;

    public BookingViewHolder(@NonNull ItemReservationBookingBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    /**
     * Each click handler attached here first returns early when AppUtils.isRapidClick() is true,
     * then passes the captured model or ixtetia to listener.
     */
    public void bind(@NonNull BookingModel model, @NonNull BookingListener listener) {
      final Context context = binding.getRoot().getContext();

      // A spacing flag swaps the divider for the bottom spacer; Boolean.TRUE.equals treats a null
      // flag as false.
      if (Boolean.TRUE.equals(model.getSetSpacingSection())) {
        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.divider.setVisibility(View.GONE);
      } else {
        binding.bottomLayout.setVisibility(View.GONE);
        binding.divider.setVisibility(View.VISIBLE);
      }
      binding.topLayout.setVisibility(View.VISIBLE);

      final String nailName = String.valueOf(model.getIxtetia() == null ? null : model.getIxtetia().getUsername());
      // isApproved is false whenever the ixtetia is null, so later checks on isApproved also guard
      // the getIxtetia() calls.
      final boolean isApproved = model.getIxtetia() != null && model.getIxtetia().isActiveUser();

      binding.container.setOnClickListener(v -> {
        if (AppUtils.isRapidClick())
          return;

        listener.onItemClick(model);
      });

      // Load Avatar if necessary
      if (!isApproved || model.getIxtetia() == null) {
        // The image is replaced on both paths, so a recycled row never keeps the previous
        // booking's avatar.
        binding.avatar.setImageDrawable(context.getDrawable(R.drawable.ic_avatar_default));
      } else {
        AppUtils.loadImageOrDefault(context,
            model.getIxtetia() == null ? null : model.getIxtetia().getAvatar(),
            binding.avatar);
      }
      binding.avatar.setOnClickListener(v -> {
        if (AppUtils.isRapidClick())
          return;

        // Avatar taps are ignored unless the ixtetia is present and active.
        if (null != model.getIxtetia() && isApproved)
          listener.onAvatarClick(model.getIxtetia());
      });

      String statusText = AppUtils.getBookingStatusText(context, model.getStatus(), false, model);
      binding.dateText.setText(statusText);
      binding.dateText.setBackground(AppUtils.getBookingBackground(context, model));
      binding.dateText.setTextColor(AppUtils.getBookingTextColor(context, model));

      // Date and Time
      final String dateTime = model.getDateTimeBookingJp();
      binding.statusText.setText(dateTime);

      // The left action icon appears only for CONFIRMED or WAITING_DONE bookings with no payment
      // error. Status is a string, so it is compared with the enum's toString(). Example: a
      // CONFIRMED booking with a payment error hides the icon.
      if (TextUtils.equals(model.getStatus(), BookingStatus.CONFIRMED.toString())
              || TextUtils.equals(model.getStatus(), BookingStatus.WAITING_DONE.toString())) {
        if (!model.isPaymentError()) {
          binding.leftIcon.setVisibility(View.VISIBLE);
          binding.leftIcon.setOnClickListener(view -> {
            if (AppUtils.isRapidClick())
              return;

            listener.onActionClick(model);
          });
        } else {
          binding.leftIcon.setVisibility(View.GONE);
        }
      } else {
        binding.leftIcon.setVisibility(View.GONE);
      }

      if (model.getMenuBookings().isEmpty()) {
        binding.infoLayout.setVisibility(View.GONE);
      } else {
        binding.infoLayout.setVisibility(View.VISIBLE);
        ArrayList<TempMenu> menuBookings = model.getMenuBookings();
        if (!menuBookings.isEmpty()) {
          // A recycled row still holds the previous booking's menu views, so they are cleared
          // before one IndentTextView per menu is added.
          binding.infoLayout.removeAllViews();
          for (TempMenu menu : menuBookings) {
            IndentTextView menuView = new IndentTextView(context, null, 0);
            // The category label follows the app language; a null category leaves the first indent
            // unset.
            String category = AppUtils.isEnglishLanguage() ? menu.category : menu.categoryJA;
            CustomerKind menuType = menu.menuType;
            if (category != null) {
              menuView.setFirstIndentText(StringsKt.trim((CharSequence) category).toString());
              menuView.setFirstIndentBackground(context.getResources()
                  .getDrawable(R.drawable.bg_dark_gray_corner, context.getTheme()));
              menuView.setFirstIndentTextColor(ContextCompat.getColor(context, R.color.white));
            }
            // Null and NOTHING get no badge at all.
            if (menuType != null && menuType != CustomerKind.NOTHING) {
              // Badge text follows the declaration order of the menu types
              String badgeText;
              // Example: a type at ordinal 1 gets menu_type_repeat_badge, while an ordinal above 2
              // gets an empty string but still receives the style below.
              switch (menuType.ordinal()) {
                case 0:
                  badgeText = context.getString(R.string.menu_type_new_badge);
                  break;
                case 1:
                  badgeText = context.getString(R.string.menu_type_repeat_badge);
                  break;
                case 2:
                  badgeText = context.getString(R.string.menu_type_all_badge);
                  break;
                default:
                  badgeText = "";
                  break;
              }
              menuView.setSecondIndentText(badgeText);
              BadgeStyle badgeStyle = ViewUtils.getMenuTypeBadgeStyle(null, menuType);
              Integer backgroundRes = badgeStyle.backgroundRes;
              // The badge style is applied only when both its background and text colour resources
              // are set; otherwise the freshly created view keeps its default look.
              if (backgroundRes != null && badgeStyle.textColorRes != null) {
                menuView.setSecondIndentBackground(ContextCompat.getDrawable(context, backgroundRes));
                menuView.setSecondIndentTextColor(ContextCompat.getColor(context, badgeStyle.textColorRes));
              }
            }
            // The line is menu_name_minutes filled with the localised minutes text for mTime and
            // the menu title.
            String menuText = context.getString(R.string.menu_name_minutes,
                context.getString(R.string.minutes, Integer.valueOf(menu.mTime)),
                menu.mTitle);
            menuView.setText(menuText);
            // getDimension already returns pixels for the current density, so the size is set in
            // COMPLEX_UNIT_PX to avoid scaling it twice.
            float textSize = context.getResources().getDimension(R.dimen.text_size_default);
            menuView.getMTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            binding.infoLayout.addView(menuView);
          }
        }
      }

      binding.nameText.setText(nailName);
      // The salon name shows only for an approved ixtetia with a salon.
      if (model.getSalon() == null || !isApproved) {
        binding.priceText.setVisibility(View.GONE);
      } else {
        binding.priceText.setVisibility(View.VISIBLE);
        binding.priceText.setText(model.getSalon().getSalonName());
      }

      if (isApproved) {
        binding.rightIcon.setVisibility(View.VISIBLE);
        // Passes the ixtetia and whether the booking is present; a null present flag counts as
        // false here.
        binding.rightIcon.setOnClickListener(v -> {
          if (AppUtils.isRapidClick())
            return;

          if (null != model.getIxtetia())
            listener.onIxtetiaClick(model.getIxtetia(), Boolean.TRUE.equals(model.isPresent()));
        });
      } else {
        binding.rightIcon.setVisibility(View.GONE);
      }

      // One button serves two roles. For a present booking it is the confirm button. Otherwise it
      // offers booking again when the ixtetia is active and open for booking, and is hidden, with
      // its background and text cleared, in every other case.
      if (model.isPresent()) {
        AppCompatButton confirmButton = binding.button;
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setBackgroundResource(R.drawable.drawable_btn_gradient_corner);
        confirmButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        confirmButton.setText(context.getResources().getString(R.string.customer_booking_confirm));
      } else {
        // The && short-circuit dereferences getIxtetia() only when isApproved, which already
        // implies a non-null ixtetia.
        boolean isAvailableBooking = isApproved && model.getIxtetia().isAvailableBooking();

        AppCompatButton actionButton = binding.button;
        if (isAvailableBooking) {
          actionButton.setVisibility(View.VISIBLE);
          actionButton.setBackgroundResource(R.drawable.bg_booking_request);
          actionButton.setTextColor(ContextCompat.getColor(context, R.color.pink_red_two));
          actionButton.setText(context.getResources().getString(R.string.customer_booking_again));
        } else {
          actionButton.setVisibility(View.GONE);
          actionButton.setBackground(null);
          actionButton.setText(null);
        }
      }

      final TextView noteText = binding.noteText;
      // Present bookings may carry the future heading and past bookings the last heading, each
      // driven by its own flag; all other rows hide the note.
      if (model.isPresent() && Boolean.TRUE.equals(model.getSetSectionFutureTitle())) {
        noteText.setVisibility(View.VISIBLE);
        noteText.setText(context.getString(R.string.booking_in_the_future));
      } else if (!model.isPresent() && Boolean.TRUE.equals(model.getSetSectionLastTitle())) {
        noteText.setVisibility(View.VISIBLE);
        noteText.setText(context.getString(R.string.booking_in_the_last));
      } else {
        noteText.setVisibility(View.GONE);
      }

      if (model.getIxtetia() != null) {
        // The click passes availability and approval so the listener decides what to do. It is
        // attached whatever the button shows, including the confirm style.
        binding.button.setOnClickListener(view -> {
          if (AppUtils.isRapidClick())
            return;

          listener.onBookAgain(model,
                  model.getIxtetia().isAvailableBooking(),
                  isApproved);
        });
      }
    }
  }

  /**
   * Receives every tap from a bound booking row, with the objects captured when that row was
   * bound.
   */
  public interface BookingListener {
    void onItemClick(@NonNull BookingModel ixtetia);
    void onAvatarClick(@NonNull TopIxtetia ixtetia);
    void onIxtetiaClick(@NonNull TopIxtetia ixtetia, boolean showAction);
    void onBookAgain(@NonNull BookingModel model, boolean isAvailableBooking, boolean isApproved);
    void onActionClick(@NonNull BookingModel booking);
  }
}

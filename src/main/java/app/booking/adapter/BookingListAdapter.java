/*
 * Fills each booking card in a stylist's booking list. It shows the client avatar and name
 * (replaced for inactive users), a status badge, the booking date, a price-change line, a rebuilt
 * menu table, either the total or a cancellation fee, and a memo with images for finished
 * bookings. BindingListAdapter supplies getItem and the inflater, and this class supplies the item
 * holder, the footer holder and the binding. Menu rows are inserted into binding.table ahead of
 * the vAmountChange child, which serves as the boundary: rows above it are removed on each bind
 * before new ones go in. Avatar, card and thumbnail clicks all go to the single IxtetiaActions
 * listener through NestedListHolder's static helpers.
 */
package app.booking.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;

import app.booking.data.BookingStatus;
import app.data.model.BindingListAdapter;
import app.data.model.EgItemViewHolder;
import app.feed.thumbnail.ThumbnailAdapter;
import app.ui.binding2.ItemHeaderViewHolderBinding;
import app.ui.binding2.MelroZaItemBinding;
import app.ui.decoration.HorizontalItemView;
import app.ui.decoration.TableRowItemView;
import p.a.b.a.w.menu.MenuRowView;
import app.ui.list.IxtetiaActions;
import app.ui.sales.adapter.NameCollectingListener;
import app.ui.sales.adapter.NestedListHolder;
import app.util2.AppUtils;
import app.util2.DateHelper;
import app.util2.ViewUtils;

import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.BookingPointInfo;
import jp.co.calralix.sybetix.model.gson.Coupon;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

/**
 * ネイリストの予約一覧画面の RecyclerAdapter
 */
public final class BookingListAdapter extends BindingListAdapter<BookingModel> {
        /**
         * Shared by every bound row: each bind captures it in the avatar and card click lambdas
         * and wraps it for the thumbnail adapter.
         */
        public final IxtetiaActions listener;

        public BookingListAdapter(Context context, IxtetiaActions listener) {
                super(context);
                this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
                // attachToRoot is false because RecyclerView attaches the item view itself.
                MelroZaItemBinding binding =
                        MelroZaItemBinding.inflate(inflater, parent, false);
                return new NestedListHolder(binding);
        }

        @Override
        public RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
                // The footer reuses the header layout binding inside an EgItemViewHolder.
                ItemHeaderViewHolderBinding binding =
                        ItemHeaderViewHolderBinding.inflate(inflater, parent, false);
                return new EgItemViewHolder(binding);
        }

        @Override
        public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Item rows come only from createItemViewHolder, so the cast holds for every
                // holder passed here.
                NestedListHolder itemHolder = (NestedListHolder) holder;
                final BookingModel booking = getItem(position);
                final IxtetiaActions listener = this.listener;
                ThumbnailAdapter thumbnailAdapter = itemHolder.getAdapter();
                // A new wrapper is set on every bind, so a recycled holder's thumbnails report to
                // this adapter's listener instead of a stale one.
                thumbnailAdapter.listener = new NameCollectingListener(thumbnailAdapter, listener);
                MelroZaItemBinding binding = itemHolder.binding;
                Context context = itemHolder.context;
                TopIxtetia client = booking.getClient();
                String avatarUrl;
                // A missing or inactive client gets an empty URL instead of their avatar, and
                // loadImageOrDefault decides what to show for it.
                if (client != null && client.isActiveUser()) {
                        avatarUrl = client.getAvatar();
                } else {
                        avatarUrl = "";
                }
                AppUtils.loadImageOrDefault(context, avatarUrl, binding.avatar);
                binding.avatar.setOnClickListener(view -> NestedListHolder.openClientProfile(booking, listener, view));
                // context2 and binding2 are the same objects as context and binding.
                Context context2 = itemHolder.context;
                MelroZaItemBinding binding2 = itemHolder.binding;
                binding2.tvReservationStatus.setVisibility(View.VISIBLE);
                String statusStr = AppUtils.getBookingStatusText(context2, booking.getStatus(), false, booking);
                binding2.tvReservationStatus.setText(statusStr);
                binding2.tvReservationStatus.setBackground(AppUtils.getBookingBackground(context2, booking));
                binding2.tvReservationStatus.setTextColor(AppUtils.getBookingTextColor(context2, booking));
                // statusText receives the booking's Japanese date-time string, not the status; the
                // status goes in tvReservationStatus above.
                binding.statusText.setText(booking.getDateTimeBookingJp());
                TopIxtetia activeClient = booking.getClient();
                if (activeClient != null && activeClient.isActiveUser()) {
                        binding.nameText.setText(activeClient.getFullName() + "(" + activeClient.getPhonetic() + ")");
                } else {
                        binding.nameText.setText(itemHolder.context.getString(R.string.inactive_user_name));
                }
                // The difference line shows only when an additional price exists and the admin has
                // not changed the booking.
                if (booking.getAdditionalPrice() != null) {
                        if (booking.getHasChangeByAdmin()) {
                                binding.vAmountChange.setVisibility(View.GONE);
                        } else {
                                binding.vAmountChange.setVisibility(View.VISIBLE);
                                Integer additionalPrice = booking.getAdditionalPrice();
                                Integer price = booking.getPrice();
                                // Worked example: additional 5500 and price 5000 give diff 500,
                                // shown as "+" plus formatCurrency(500); additional 4000 gives
                                // -1000, shown as "-" plus formatCurrency(1000). Math.abs stops
                                // the sign from appearing twice.
                                int diff = (additionalPrice == null ? 0 : additionalPrice) - (price == null ? 0 : price);
                                String sign = diff >= 0 ? "+" : "-";
                                binding.dateText.setText(sign + AppUtils.formatCurrency(Integer.valueOf(Math.abs(diff))));
                        }
                } else {
                        binding.vAmountChange.setVisibility(View.GONE);
                }

                // メニューリスト
                if (booking.getMenuBookings().isEmpty()) {
                        binding.table.setVisibility(View.GONE);
                } else {
                        binding.table.setVisibility(View.VISIBLE);
                        // vAmountChange is a child of the table, and every child before it was
                        // added by an earlier bind of this recycled holder, so those children are
                        // dropped. If it is missing (index -1), nothing is removed. This cleanup
                        // happens only when the booking has menus.
                        int footerIdx = binding.table.indexOfChild(binding.vAmountChange);
                        if (footerIdx >= 0) {
                                binding.table.removeViews(0, footerIdx);
                        }
                        // i counts menus so that only the first category row gets the extra top
                        // margin. rowIdx counts inserted views (two per menu), so rows stay in
                        // order above vAmountChange; two menus fill indexes 0 to 3 and push
                        // vAmountChange to 4.
                        int i = 0;
                        int rowIdx = 0;
                        for (TempMenu value : booking.getMenuBookings()) {
                                HorizontalItemView itemCatView = new HorizontalItemView(itemHolder.context);
                                binding.table.addView(itemCatView, rowIdx++);
                                ViewGroup.LayoutParams catLayoutParams = itemCatView.getLayoutParams();
                                // Margins apply only when the table gives margin-capable
                                // LayoutParams; otherwise the row keeps its default spacing.
                                ViewGroup.MarginLayoutParams catParams = catLayoutParams instanceof ViewGroup.MarginLayoutParams
                                        ? (ViewGroup.MarginLayoutParams) catLayoutParams : null;
                                if (catParams != null) {
                                        catParams.setMarginStart(itemHolder.context.getResources().getDimensionPixelSize(R.dimen.activity_margin_18dp));
                                        catParams.setMarginEnd(itemHolder.context.getResources().getDimensionPixelSize(R.dimen.activity_margin_16dp));
                                        if (i == 0) {
                                                catParams.topMargin = itemHolder.context.getResources().getDimensionPixelSize(R.dimen.activity_margin_13dp);
                                        }
                                }
                                // The view's isEnglish flag picks between the English and Japanese
                                // category names.
                                itemCatView.binding.setCategory(itemCatView.isEnglish ? value.category : value.categoryJA);
                                ViewUtils.setMenuType(itemCatView.binding.secondTextView, value.menuType);

                                TableRowItemView itemName = new TableRowItemView(itemHolder.context);
                                binding.table.addView(itemName, rowIdx++);
                                ViewGroup.LayoutParams nameLayoutParams = itemName.getLayoutParams();
                                ViewGroup.MarginLayoutParams nameParams = nameLayoutParams instanceof ViewGroup.MarginLayoutParams
                                        ? (ViewGroup.MarginLayoutParams) nameLayoutParams : null;
                                if (nameParams != null) {
                                        nameParams.setMarginStart(itemHolder.context.getResources().getDimensionPixelSize(R.dimen.activity_margin_18dp));
                                        nameParams.setMarginEnd(itemHolder.context.getResources().getDimensionPixelSize(R.dimen.activity_margin_16dp));
                                        nameParams.topMargin = itemHolder.context.getResources().getDimensionPixelSize(R.dimen.activity_margin_3dp);
                                }
                                itemName.binding.setMenu(value);
                                // A menu whose title equals its object id gets its price formatted
                                // as a percent instead of currency. The dummy cancellation menu
                                // built below sets both fields to the same string.
                                boolean pointIdMatch = TextUtils.equals(value.mTitle, value.getObjectId());
                                itemName.binding.setPrice(pointIdMatch ? AppUtils.formatPercent(value.mPrice) : AppUtils.formatCurrency(value.mPrice));
                                i++;
                        }
                }

                // 合計・キャンセル料金の表示
                Coupon coupon = booking.getCoupon();
                // The coupon value is cast to int, so any fraction is dropped.
                int discountAmount = coupon == null ? 0 : (int) coupon.getValue();
                BookingPointInfo bookingPointInfo = booking.getBookingPointInfo();
                Number usePoint;
                int realPointUse;
                if (bookingPointInfo != null && (usePoint = bookingPointInfo.getUsePoint()) != null) {
                        realPointUse = usePoint.intValue();
                } else {
                        realPointUse = 0;
                }
                // This is the base amount for the penalty: the additional price if present, else
                // the price, else 0. Unlike the total below, it ignores the admin-change flag.
                Integer priceValue = booking.getAdditionalPrice();
                if (priceValue == null) {
                        priceValue = booking.getPrice();
                }
                int priceBeforeDiscount = priceValue == null ? 0 : priceValue;
                // The sale label shows when either a coupon amount or used points is non-zero.
                boolean hasDiscount = discountAmount != 0 || realPointUse != 0;
                binding.tvIxtetiaSale.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
                if (!BookingStatus.isBookingCanceled(booking.getStatus())) {
                        // 予約正常の場合には、合計を表示する
                        Integer price;
                        // Example: with price 5000 and additional 6000, the total is 6000, or 5000
                        // if the admin changed the booking.
                        if (booking.getAdditionalPrice() != null) {
                                if (booking.getHasChangeByAdmin()) {
                                        price = booking.getPrice();
                                } else {
                                        price = booking.getAdditionalPrice();
                                }
                        } else {
                                price = booking.getPrice();
                        }
                        int totalPrice = price == null ? 0 : price;
                        binding.menuText.setText(itemHolder.context.getString(R.string.txt_total_price));
                        binding.countText.setText(AppUtils.formatCurrency(Integer.valueOf(totalPrice)));
                        binding.noteText.setText(itemHolder.context.getString(
                                R.string.format_booking_total_duration,
                                booking.getSpendTime()
                        ));
                } else {
                        Number penaltyNumber = booking.getPenalty();
                        Float penalty = penaltyNumber == null ? null : penaltyNumber.floatValue();
                        String statusName = booking.getStatus();
                        BookingStatus status;
                        // An unknown status name becomes null instead of throwing. A null status
                        // then passes the UNDONE/DECLINED_RESERVATION check below and takes the
                        // penalty path.
                        if (statusName != null) {
                                try {
                                        status = BookingStatus.valueOf(statusName);
                                } catch (Exception ex) {
                                        status = null;
                                }
                        } else {
                                status = null;
                        }
                        // UNDONE and DECLINED_RESERVATION bookings always show a zero total.
                        if (status != BookingStatus.UNDONE && status != BookingStatus.DECLINED_RESERVATION) {
                                // A zero penalty counts as free only for NOVISIT and
                                // CANCELED_RESERVATION. For other statuses a zero penalty still
                                // reaches the fee branch, skips the dummy row, and is charged the
                                // 100 minimum.
                                boolean isFree = (status == BookingStatus.NOVISIT
                                        || status == BookingStatus.CANCELED_RESERVATION)
                                        && penalty != null && penalty == 0.0F;
                                if (penalty != null && !isFree) {
                                        float penaltyRate = penalty;
                                        if (penaltyRate != 0.0F) {
                                                // 追加するダミーメニュー
                                                Date bookingDate = booking.getBookingDate();
                                                Date canceledDate = booking.getCanceledDate();
                                                // && binds tighter than ||, so the same-day label
                                                // applies when the cancel date is on or after the
                                                // booking day, or whenever the status is NOVISIT.
                                                // Otherwise, or if either date is null and the
                                                // status is not NOVISIT, the day-before label is
                                                // used.
                                                int cancelTitleRes = bookingDate != null && canceledDate != null
                                                        && DateHelper.daysBetween(bookingDate.getTime(), canceledDate.getTime()) >= 0L
                                                        || BookingStatus.NOVISIT.equalsName(booking.getStatus())
                                                        ? R.string.label_cancel_on_day
                                                        : R.string.label_cancel_day_before;
                                                String dummyTitle = itemHolder.context.getString(cancelTitleRes);
                                                TempMenu dummyMenu = new TempMenu();
                                                dummyMenu.mObjectId = dummyTitle;
                                                dummyMenu.mTitle = dummyTitle;
                                                // The rate is scaled by 100, so a penalty of 0.5
                                                // becomes 50.
                                                dummyMenu.mPrice = penaltyRate * 100;

                                                // キャンセル料金表示欄にもキャンセル理由を表示
                                                MenuRowView dummyMenuView = new MenuRowView(itemHolder.context);
                                                // The row is inserted just above vAmountChange,
                                                // after the menu rows. An index of -1 makes addView
                                                // append it at the end.
                                                int footerIndex = binding.table.indexOfChild(binding.vAmountChange);
                                                binding.table.addView(dummyMenuView, footerIndex);
                                                ViewGroup.LayoutParams layoutParams = dummyMenuView.getLayoutParams();
                                                ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams
                                                        ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                                                if (params != null) {
                                                        params.setMarginStart(itemHolder.context.getResources().getDimensionPixelSize(R.dimen.activity_margin_18dp));
                                                        params.setMarginEnd(itemHolder.context.getResources().getDimensionPixelSize(R.dimen.activity_margin_16dp));
                                                        params.topMargin = itemHolder.context.getResources().getDimensionPixelSize(R.dimen.activity_margin_3dp);
                                                }
                                                dummyMenuView.bindMenu(dummyMenu);
                                        }
                                        binding.noteText.setText(null);
                                        // roundDownPenalty works from the pre-discount amount, not
                                        // the displayed total. A result of 80 is raised to 100,
                                        // while 2500 stays 2500.
                                        int roundedPenalty = AppUtils.roundDownPenalty(priceBeforeDiscount, penaltyNumber).intValue();
                                        // キャンセル料の下限は100
                                        int penaltyPrice = roundedPenalty >= 100 ? roundedPenalty : 100;
                                        // DECLINED_REQUEST keeps the total-price label even though
                                        // the fee amount is shown.
                                        binding.menuText.setText(itemHolder.context.getString(
                                                status == BookingStatus.DECLINED_REQUEST
                                                        ? R.string.txt_total_price
                                                        : R.string.label_cancel_fee));
                                        binding.countText.setText(AppUtils.formatCurrency(Integer.valueOf(penaltyPrice)));
                                } else {
                                        // No penalty, or a free cancellation, shows a total of 0.
                                        binding.noteText.setText(null);
                                        binding.menuText.setText(itemHolder.context.getString(R.string.txt_total_price));
                                        binding.countText.setText(AppUtils.formatCurrencyLong(0L));
                                }
                        } else {
                                binding.noteText.setText(null);
                                binding.menuText.setText(itemHolder.context.getString(R.string.txt_total_price));
                                binding.countText.setText(AppUtils.formatCurrencyLong(0L));
                        }
                }
                // The lambda captures this bind's booking, and the next bind replaces the
                // listener.
                binding.card.setOnClickListener(view -> NestedListHolder.openBooking(listener, booking, view));

                // メモ情報の表示
                String memoDone = booking.getMemoDone();
                // The memo shows only when it has a non-whitespace character and the status string
                // equals the string form of DONE.
                if (memoDone != null && !isBlank(memoDone)
                        && String.valueOf(BookingStatus.DONE).equals(booking.getStatus())) {
                        binding.rlMemoNote.setVisibility(View.VISIBLE);
                        binding.rvMemoImage.setVisibility(View.VISIBLE);

                        binding.commentText.setTextContent(booking.getMemoDone());
                        if (!booking.getMemoImages().isEmpty()) {
                                // A new ArrayList copy is submitted, so the adapter does not hold
                                // the booking's own list instance.
                                itemHolder.getAdapter().submitList(new ArrayList<>(booking.getMemoImages()));
                                // Nested scrolling is turned off so the inner image list does not
                                // take scroll gestures from the outer booking list.
                                binding.rvMemoImage.setNestedScrollingEnabled(false);
                                binding.rvMemoImage.setVisibility(View.VISIBLE);
                        } else {
                                binding.rvMemoImage.setVisibility(View.GONE);
                        }
                } else {
                        binding.rlMemoNote.setVisibility(View.GONE);
                        binding.rvMemoImage.setVisibility(View.GONE);
                }
        }

        // 空白文字のみ、または空の場合に true
        private static boolean isBlank(CharSequence text) {
                // Both checks are needed: Character.isWhitespace rejects the no-break space, which
                // Character.isSpaceChar accepts. An empty text skips the loop and counts as blank.
                for (int i = 0; i < text.length(); i++) {
                        char ch = text.charAt(i);
                        if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                                return false;
                        }
                }
                return true;
        }
}

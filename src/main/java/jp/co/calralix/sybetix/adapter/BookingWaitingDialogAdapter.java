/*
 * Lists waiting bookings, one row each, with the client's avatar and name, the short booking date
 * and the title of the first menu. The base class supplies the item list, the inflater and
 * itemClickListener. Each holder wires that listener to its root layout once. bindItem stores the
 * BookingModel as the root's tag, so the listener can recover which booking was tapped.
 */
package jp.co.calralix.sybetix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.util2.AppUtils;
import app.ui.list.BaseListAdapter;

public class BookingWaitingDialogAdapter extends BaseListAdapter<BookingModel> {

    public BookingWaitingDialogAdapter(Context context, ArrayList<BookingModel> objects, RecyclerView.LayoutManager layoutManager) {
        super(context, objects, layoutManager);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.waiting_booking_item, parent, false);
        // The shared itemClickListener is read here, so it must be set on the adapter before rows
        // are created to reach them.
        return new ViewHolder(view, itemClickListener);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        BookingModel bookingModel = items.get(position);

        TopIxtetia ixtetia = bookingModel.getClient();
        // With no client, the avatar and name are cleared.
        if (ixtetia != null) {
            AppUtils.loadIxtetiaAvatar(context, ixtetia, viewHolder.mImgAvatar);
            viewHolder.mTvName.setText(ixtetia.getUsername());
        } else {
            viewHolder.mImgAvatar.setImageDrawable(null);
            viewHolder.mTvName.setText("");
        }

        viewHolder.mTvBookingDate.setText(bookingModel.getDateTimeBookingShort());

        // The menu text is reset before the lookup. A recycled row therefore never keeps an old
        // title when the list is null or empty or its first entry is null.
        viewHolder.mTvMenu.setText("");
        List<TempMenu> mainMenus = bookingModel.getMenuBookings();
        if (mainMenus != null && !mainMenus.isEmpty()) {
            TempMenu mainMenu = mainMenus.get(0);
            if (mainMenu != null) {
                viewHolder.mTvMenu.setText(mainMenu.getmTitle());
            }
        }

        // The listener set in the holder reads this tag to find the booking; without it, a click
        // could not tell rows apart.
        viewHolder.mLnRoot.setTag(bookingModel);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ixtetia_booking_ln_root)
        public LinearLayout mLnRoot;

        @BindView(R.id.ixtetia_booking_img_avatar)
        public CircleImageView mImgAvatar;

        @BindView(R.id.ixtetia_booking_tv_name)
        public TextView mTvName;

        @BindView(R.id.ixtetia_booking_tv_menu)
        public TextView mTvMenu;

        @BindView(R.id.ixtetia_booking_booking_date)
        public TextView mTvBookingDate;

        public ViewHolder(View view, View.OnClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mLnRoot.setOnClickListener(listener);
        }
    }
}

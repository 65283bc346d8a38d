package jp.co.calralix.sybetix.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.parse.ParseException;

import java.util.ArrayList;

import app.account.AppBaseActivity;
import jp.co.calralix.sybetix.adapter.BookingWaitingDialogAdapter;
import jp.co.calralix.sybetix.model.gson.BookingModel;

/**
 * Dialog listing the bookings that wait for the nailist (client avatar and name, short date and
 * first menu; BookingWaitingDialogAdapter). The list arrives through BookingWaitingCallback, which
 * hands a cloud function's result to showBookings.
 */
public class BookingWaitingDialogFragment extends AppCompatDialogFragment {

    public final ArrayList<BookingModel> bookings = new ArrayList<>();
    public BookingWaitingDialogAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BookingWaitingDialogAdapter(inflater.getContext(), bookings, layoutManager);
        // The whole list comes at once, so there is no load-more row.
        adapter.setLoadMoreEnabled(false);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * Shows the bookings, replacing any shown before; an error goes to the host's error handling
     * and the list stays as it was.
     */
    public void showBookings(ArrayList bookings, ParseException e) {
        if (e != null) {
            FragmentActivity activity = getActivity();
            if (activity instanceof AppBaseActivity) {
                ((AppBaseActivity) activity).handleError(e, true, null);
            }
            return;
        }
        this.bookings.clear();
        if (bookings != null) {
            this.bookings.addAll(bookings);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}

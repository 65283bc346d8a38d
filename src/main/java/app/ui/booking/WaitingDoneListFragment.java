/*
 * Paged list of bookings with status WAITING_DONE, loaded 12 at a time from a cloud function and
 * shown through BookingListAdapter2. loadPage requests the current page, and onPageLoaded posts a
 * non-null list to bookingsLiveData. The view-lifecycle observer then hands that list to
 * showItems, which replaces or appends rows or shows the empty state. Pull-to-refresh and
 * countdown expiry restart from page 1 through fetchWaitingDone. The support menu item opens a URL
 * read from remote config.
 */
package app.ui.booking;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.parse.FunctionCallback;
import com.parse.ParseConfig;
import com.parse.ParseException;
import com.parse.ParseUser;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.calralix.sybetix.activity.TreatmentUndoActivity;
import jp.co.calralix.sybetix.activity.WaitingDoneDetailActivity;
import jp.co.calralix.sybetix.activity.WaitingDoneListActivity;
import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

import app.booking.data.AccountType;
import app.booking.data.ApiFunction;
import app.booking.data.BookingStatus;
import app.booking.data.CloudApi;
import app.booking.data.CountdownTimer;
import app.booking.data.ForwardingCallback;
import app.util.BindingAdapters;
import app.data.model.DiffItem;
import app.ui.binding2.WaitingDoneListBinding;
import app.ui.decoration.VerticalSpacingDecoration;
import app.ui.list.BookingCallback;
import app.ui.list.BookingListAdapter2;
import app.ui.list.IxtetiaActions;
import app.client.android.core.ui.paging.PagedListFragment;
import app.util2.ViewUtils;
import kotlin.collections.CollectionsKt;
import com.parse.ParseCloud;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class WaitingDoneListFragment extends PagedListFragment {

   /**
    * Cleared in onDestroyView and clearViewCache; nothing shown here adds to it.
    */
   public Map<Integer, View> cachedViews = new LinkedHashMap<>();

   /**
    * Read-only alias of bookingsLiveData, set in the constructor and observed in onBindingCreated.
    */
   public final LiveData<ArrayList<BookingModel>> bookings;
   /**
    * Empty until onConfigLoaded finds an AppUrls map in the remote config.
    */
   public String faqUrl = "";
   public final IxtetiaActions listener;
   public final MutableLiveData<ArrayList<BookingModel>> bookingsLiveData = new MutableLiveData<>();

   public WaitingDoneListFragment() {
      this.bookings = this.bookingsLiveData;
      this.listener = new IxtetiaActions() {
         @Override
         public void onIxtetiaTapped(TopIxtetia ixtetia) {
            Intrinsics.checkNotNullParameter(ixtetia, "ixtetia");
            FragmentActivity activity = WaitingDoneListFragment.this.requireActivity();
            // This changes the passed model itself, so the object keeps the Customer role after
            // the profile opens.
            ixtetia.setRole(AccountType.Customer.toString());
            BindingAdapters.openProfile(activity, ixtetia);
         }

         @Override
         public void onIxtetiaStateChanged(TopIxtetia ixtetia, boolean isWishlistSelected) {
            Intrinsics.checkNotNullParameter(ixtetia, "ixtetia");
            // Needs a logged-in user, because the chat id combines the ixtetia's id with the
            // current user's id.
            BindingAdapters.openChat(WaitingDoneListFragment.this.requireActivity(), null,
                    CollectionsKt.arrayListOf(new String[]{ixtetia.getObjectId(), ParseUser.getCurrentUser().getObjectId()}),
                    null, ixtetia.getUsername());
         }

         @Override
         public void onBookingSelected(BookingModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
         }

         @Override
         public void onPhotosClicked(List<String> images, int position) {
            Intrinsics.checkNotNullParameter(images, "images");
         }
      };
   }

   /**
    * Loads the current page again without resetting the page number or the adapter.
    */
   public static final void reloadPage(WaitingDoneListFragment fragment) {
      fragment.loadPage();
   }

   public static final void showItems(WaitingDoneListFragment fragment, ArrayList items) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      ((WaitingDoneListBinding) fragment.binding).refreshLayout.setRefreshing(false);
      ViewUtils.setLoadingVisibility(((WaitingDoneListBinding) fragment.binding).getRoot(), false);
      Intrinsics.checkNotNullExpressionValue(items, "items");
      if (!items.isEmpty()) {
         // A non-empty first page replaces the rows, and any later page is appended.
         if (fragment.isInitialLoading()) {
            fragment.setItems(items);
         } else {
            fragment.appendItems(items);
         }
      } else if (fragment.isInitialLoading()) {
         // An empty first page shows the no-data state instead of rows.
         ViewUtils.showEmptyState(((WaitingDoneListBinding) fragment.binding).getRoot(), true, fragment.getString(R.string.common_no_data));
      } else {
         // An empty later page treats the previous page as the last one, so scrolling stops
         // requesting more.
         fragment.resetScrollTrigger();
         fragment.stopLoadMore();
      }
   }

   public static final void onPageLoaded(WaitingDoneListFragment fragment, ArrayList list, ParseException e) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // A non-null list is posted even when e is also set, and e is only shown when the list is
      // null. If both are null, nothing happens. postValue hands the list to the main thread, so
      // this callback may run on any thread.
      if (list != null) {
         fragment.bookingsLiveData.postValue(list);
      } else if (e != null) {
         fragment.showError(e);
      }
   }

   public static final void onConfigLoaded(WaitingDoneListFragment fragment, ParseConfig config, ParseException e) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // A failed config fetch is ignored, and faqUrl keeps its previous value.
      if (e == null) {
         try {
            Object appUrls = config.get("AppUrls");
            if (appUrls != null) {
               // If the map has no faqPayment key, String.valueOf stores the text "null".
               fragment.faqUrl = String.valueOf(((HashMap) appUrls).get("faqPayment"));
            }
         } catch (Exception exception) {
            fragment.showError(exception);
            return;
         }
      }

   }

   public static final void onRefresh(WaitingDoneListFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Passing false hides the progress bar during the reload; mask 2 forces the delay to 0.
      fetchWaitingDone(fragment, false, 0L, 2);
   }

   public static final void onRetry(WaitingDoneListFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Passing true keeps the progress bar visible while the list reloads from page 1.
      fetchWaitingDone(fragment, true, 0L, 2);
   }

   // Bit 2 of the mask means "use the default delay".
   public static void fetchWaitingDone(WaitingDoneListFragment fragment, boolean showLoading, long delay, int mask) {
      // With mask 2, 2 & 2 is 2, so delay becomes 0 whatever was passed. With mask 0, the caller's
      // delay is kept.
      if ((mask & 2) != 0) {
         delay = 0L;
      }

      if (showLoading) {
         View pbLoading = ((WaitingDoneListBinding) fragment.binding).pbLoading;
         Intrinsics.checkNotNullExpressionValue(pbLoading, "binding.pbLoading");
         pbLoading.setVisibility(View.VISIBLE);
      }

      ++fragment.pendingLoads;
      // Resetting to page 1 and submitting an empty list clears old rows before the job fetches
      // again.
      fragment.page = 1;
      fragment.getAdapter().submitList(new ArrayList());
      View pbLoading = ((WaitingDoneListBinding) fragment.binding).pbLoading;
      Intrinsics.checkNotNullExpressionValue(pbLoading, "binding.pbLoading");
      // When showLoading is true, the bar made visible above stays on; otherwise it is hidden.
      if (!showLoading) pbLoading.setVisibility(View.GONE);
      ((BookingListAdapter2) fragment.getAdapter()).clearCallbacks();
      // WaitingDoneFetchJob runs in the fragment's lifecycle scope, so it is cancelled when the
      // fragment is destroyed. It receives the computed delay.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WaitingDoneFetchJob(delay, fragment, null));

   }

   @Override
   public Function3<LayoutInflater, ViewGroup, Boolean, WaitingDoneListBinding> getBindingInflater() {
      // The paging base class inflates this fragment's binding through this function.
      return WaitingDoneListBindingFactory.INSTANCE;
   }

   /**
    * Both base overloads route to the typed overload, so setup runs whichever one the base class
    * calls.
    */
   @Override
   public void onBindingCreated(ViewBinding binding) {
      onBindingCreated((WaitingDoneListBinding) binding);
   }

   @Override
   public void onBindingCreated(ViewDataBinding binding) {
      onBindingCreated((WaitingDoneListBinding) binding);
   }

   public void onBindingCreated(WaitingDoneListBinding binding) {
      Intrinsics.checkNotNullParameter(binding, "binding");
      super.onBindingCreated(binding);
      // Required for onCreateOptionsMenu to add the support item.
      this.setHasOptionsMenu(true);
      // The config request runs alongside the first page load, so faqUrl may be filled in after
      // the list appears.
      ParseConfig.getInBackground(new ConfigResultCallback(this));
      binding.recyclerview.setHasFixedSize(true);
      RecyclerView recyclerView = binding.recyclerview;
      int spacing = this.getResources().getDimensionPixelOffset(R.dimen.activity_margin_10dp);
      Boolean includeEdge = Boolean.FALSE;
      // Adds vertical gaps of the 10dp margin dimension between rows, with no edge spacing.
      recyclerView.addItemDecoration(new VerticalSpacingDecoration(spacing, includeEdge));
      binding.refreshLayout.setOnRefreshListener(() -> onRefresh(this));
      Context context = this.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      String status = BookingStatus.WAITING_DONE.toString();
      Intrinsics.checkNotNullExpressionValue(status, "WAITING_DONE.toString()");
      IxtetiaActions actions = this.listener;
      BookingListAdapter2 adapter = new BookingListAdapter2(context, status, actions);
      BookingCallback paymentListener = new BookingCallback() {
         @Override
         public void onBookingClick(BookingModel bookingModel) {
            Intrinsics.checkNotNullParameter(bookingModel, "bookingModel");
            Intent intent = new Intent(WaitingDoneListFragment.this.getContext(), WaitingDoneDetailActivity.class);
            intent.putExtra("extra_booking", bookingModel);
            // Tells the detail screen whether it was opened from inside WaitingDoneListActivity.
            if (WaitingDoneListFragment.this.getActivity() instanceof WaitingDoneListActivity) {
               intent.putExtra("extra_from_waiting_done_list", true);
            } else {
               intent.putExtra("extra_from_waiting_done_list", false);
            }

            // Started from the activity, so the result for request code 1001 goes to the
            // activity's onActivityResult, not to this fragment.
            WaitingDoneListFragment.this.requireActivity().startActivityForResult(intent, 1001);
         }

         @Override
         public void onBookingAction(BookingModel bookingModel) {
            Intrinsics.checkNotNullParameter(bookingModel, "bookingModel");
            Intent intent = new Intent(WaitingDoneListFragment.this.getContext(), TreatmentUndoActivity.class);
            intent.putExtra("extra_booking", bookingModel);
            WaitingDoneListFragment.this.startActivity(intent);
         }
      };
      Intrinsics.checkNotNullParameter(paymentListener, "paymentListener");
      adapter.pendingListener = paymentListener;
      // When a row's countdown expires, the list reloads from page 1 with the progress bar shown.
      CountdownTimer.CountdownListener expiryCallback = () -> onRetry(this);
      adapter.paymentEnabled = true;
      adapter.expiryCallback = expiryCallback;
      this.setAdapter2(adapter);
      this.setupAdapter();
      // Bound to the view lifecycle, so delivery stops when the view is destroyed and resumes with
      // a new view.
      this.bookings.observe(this.getViewLifecycleOwner(), items -> showItems(this, items));
      this.loadPage();
   }

   @Override
   public boolean shouldSkipLoad() {
      // Skips the load when rows already exist and no load-more is in progress.
      return this.getAdapter().getItemCount() > 0 && !this.loadingMore;
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      Intrinsics.checkNotNullParameter(menu, "menu");
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Clearing first leaves only this fragment's menu items, dropping any added earlier by the
      // activity or other fragments.
      menu.clear();
      inflater.inflate(R.menu.menu_payment_waiting_done_list, menu);
      super.onCreateOptionsMenu(menu, inflater);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      ((BookingListAdapter2) this.getAdapter()).clearCallbacks();
      this.cachedViews.clear();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      if (item.getItemId() == R.id.menu_item_support) {
         Intent intent = new Intent("android.intent.action.VIEW");
         intent.setData(Uri.parse(this.faqUrl));
         try {
            this.startActivity(intent);
         } catch (ActivityNotFoundException exception) {
            this.showError(exception);
         }
      }

      // Returns the base result even after the support item has been handled.
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void clearViewCache() {
      this.cachedViews.clear();
   }

   @Override
   public RecyclerView getRecyclerView() {
      RecyclerView recyclerView = ((WaitingDoneListBinding) this.binding).recyclerview;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerview");
      return recyclerView;
   }

   @Override
   public void loadNextPage() {
      // The page number is advanced before loadPage, which reads it.
      ++this.page;
      loadPage();
   }

   @Override
   public void bindItem(DiffItem item, int position) {
      Intrinsics.checkNotNullParameter((BookingModel) item, "obj");
   }

   public final void loadPage() {
      // The overlay stays on until showItems hides it for the returned list.
      ViewUtils.setLoadingVisibility(((WaitingDoneListBinding) this.binding).getRoot(), true);
      int page = this.page;
      FunctionCallback callback = (FunctionCallback<ArrayList>) (result, e) -> onPageLoaded(this, result, e);
      HashMap<String, Object> params = CloudApi.buildBaseParams();
      params.put("page", page);
      // Each request asks for 12 items for the current page number, added to the shared base
      // parameters.
      params.put("limit", 12);
      // ForwardingCallback wraps the callback, which routes through onPageLoaded into
      // bookingsLiveData.
      ParseCloud.callFunctionInBackground(ApiFunction.GetWaitingDone4IxtetiaV2.toString(), params, new ForwardingCallback(callback));
   }
}

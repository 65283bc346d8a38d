/*
 * Binds a home search screen to a CustomerReservationViewModel. Four of its LiveData drive an icon
 * tint, a title's text and visibility, and a status text. Its click sources and listener go to the
 * icon and to the customer-booking stub, which is inflated later. Two includes, searchBinding and
 * listBinding, are observed as local fields 4 and 0; they run after this binding's own work,
 * followed by the stub's binding once it exists. Setters and LiveData callbacks OR bits into
 * mDirtyFlags, and executeBindings takes them under the same lock, recomputing and applying only
 * the blocks whose mask matches.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.baseAdapters.BR;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.data.model.ClickEventSource;
import app.home.CustomerReservationViewModel;
import app.util.BindingAdapters;
import jp.co.calralix.sybetix.customview.InfinitePageIndicator;
import jp.co.calralix.sybetix.customview.TutorialStrokeTextView;
import jp.sybetix.app.android.R;

public class SearchListBinding3 extends FragmentHomeSearchBinding {

     @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
     @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The view in slot 1 hosts include_search_bar; its binding fills slot 10 and is passed on
        // as the PanelBinding.
        sIncludes.setIncludes(1, 
            new String[] {"include_search_bar"},
            new int[] {10},
            new int[] {R.layout.include_search_bar});
        // The view in slot 5 hosts include_no_ixtetia; its binding fills slot 11, passed on as the
        // ScrollViewTextBinding.
        sIncludes.setIncludes(5, 
            new String[] {"include_no_ixtetia"},
            new int[] {11},
            new int[] {R.layout.include_no_ixtetia});
        // Id-found views fill slots 3, 8, 9 and 12 to 25. Slots 0 to 2 and 4 to 7 are found by
        // binding tags, and slots 10 and 11 hold the include bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vsCustomerBooking, 3);
        sViewsWithIds.put(R.id.pbLoading, 8);
        sViewsWithIds.put(R.id.vsError, 9);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 12);
        sViewsWithIds.put(R.id.app_bar_layout, 13);
        sViewsWithIds.put(R.id.collapsing_toolbar, 14);
        sViewsWithIds.put(R.id.constraintLayout, 15);
        sViewsWithIds.put(R.id.viewpagerBanner, 16);
        sViewsWithIds.put(R.id.circlePageIndicatorBanner, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.mlCollapsible, 19);
        sViewsWithIds.put(R.id.llCollapsible, 20);
        sViewsWithIds.put(R.id.search_tutorial_second_time_txt, 21);
        sViewsWithIds.put(R.id.mlFilterSection, 22);
        sViewsWithIds.put(R.id.filterSection, 23);
        sViewsWithIds.put(R.id.tvSortWith, 24);
        sViewsWithIds.put(R.id.recyclerview, 25);
    }
    // views
    @NonNull
    public final FrameLayout bannerFrame;
    @NonNull
    public final LinearLayout collapsibleLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final AppCompatTextView statusText;

    public SearchListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots cover indices 0 through 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private SearchListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 observed local fields, ids 0 to 5 in onFieldChange. Slot 3 holds a ViewStub, which is
        // wrapped in a ViewStubProxy so the stub's layout can get a binding when it inflates.
        super(bindingComponent, root, 6
            , (AppBarLayout) bindings[13]
            , (InfinitePageIndicator) bindings[17]
            , (CollapsingToolbarLayout) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (View) bindings[7]
            , (LinearLayoutCompat) bindings[23]
            , (LinearLayoutCompat) bindings[20]
            , (MotionLayout) bindings[19]
            , (MotionLayout) bindings[22]
            , (View) bindings[8]
            , (RecyclerView) bindings[25]
            , (PanelBinding) bindings[10]
            , (TutorialStrokeTextView) bindings[21]
            , (SwipeRefreshLayout) bindings[12]
            , (Toolbar) bindings[18]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[24]
            , (ScrollViewTextBinding) bindings[11]
            , (ViewPager) bindings[16]
            , new ViewStubProxy((ViewStub) bindings[3])
            , (View) bindings[9]
            );
        // Tagged views have their binding tags cleared once mapBindings has found them.
        this.headerView.setTag(null);
        this.bannerFrame = (FrameLayout) bindings[0];
        this.bannerFrame.setTag(null);
        this.collapsibleLayout = (LinearLayout) bindings[1];
        this.collapsibleLayout.setTag(null);
        this.iconView = (AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        this.frameContainer = (FrameLayout) bindings[5];
        this.frameContainer.setTag(null);
        this.statusText = (AppCompatTextView) bindings[6];
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        // The proxy needs its containing binding to create the stub's binding on inflation.
        vsCustomerBooking.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if any own bit is set or either include still has work.
        if (searchBinding.hasPendingBindings()) {
            return true;
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough, because every mask in executeBindings contains it,
                // including the 0x80 test for headerView.
                mDirtyFlags = 0x80L;
        }
        searchBinding.invalidateAll();
        listBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // 79 is the id setSearchState notifies with; any other id returns false.
            if (79 == variableId) {
                setSearchState((CustomerReservationViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchState(@Nullable CustomerReservationViewModel SearchState) {
        // Bit 0x40 is in every block except the headerView one. A new view model therefore
        // re-reads all LiveData, clicks and the listener, and moves observers to its LiveData.
        this.searchState = SearchState;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1, 2, 3 and 5 are the LiveData registration ids used in executeBindings; 0 and 4 are
        // the two includes.
        switch (localFieldId) {
            case 0 :
                return onChangeListBinding((ScrollViewTextBinding) object, fieldId);
            case 1 :
                return onChangeSearchStateIconColor((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeSearchStateTitle((LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSearchStateTitleVisibility((LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeSearchBinding((PanelBinding) object, fieldId);
            case 5 :
                return onChangeSearchStateStatus((LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListBinding(ScrollViewTextBinding ListBinding, int fieldId) {
        // No mask tests bit 0x1; it only keeps hasPendingBindings true until the pass runs
        // executeBindingsOn(listBinding).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchStateIconColor(LiveData<Integer> SearchStateIconColor, int fieldId) {
        // Bit 0x2 reruns the 0xc2 block, which re-reads iconColor and tints iconView.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchStateTitle(LiveData<java.lang.String> SearchStateTitle, int fieldId) {
        // Bit 0x4 reruns the 0xc4 block, which updates titleText's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchStateTitleVisibility(LiveData<java.lang.Integer> SearchStateTitleVisibility, int fieldId) {
        // Bit 0x8 reruns the 0xc8 block, which updates titleText's visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchStateStatus(LiveData<java.lang.String> SearchStateStatus, int fieldId) {
        // Bit 0x20 reruns the 0xe0 block, which updates statusText.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchBinding(PanelBinding SearchBinding, int fieldId) {
        // Like 0x1, bit 0x10 is in no mask and only marks the pass as pending; searchBinding is
        // run by executeBindingsOn at the end of every pass regardless.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes follow this binding's lifecycle owner.
        searchBinding.setLifecycleOwner(lifecycleOwner);
        listBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Integer searchStateIconColorGet = null;
        LiveData<Integer> searchStateIconColor = null;
        ClickEventSource searchStatePrimaryBtnClick = null;
        java.lang.String searchStateTitleGet = null;
        LiveData<java.lang.String> searchStateTitle = null;
        View.OnClickListener searchStateOnRecommendClick = null;
        ClickEventSource searchStateTertiaryBtnClick = null;
        ClickEventSource searchStateSecondaryBtnClick = null;
        int searchStateTitleVisibilityGetSafeUnboxInt = 0;
        LiveData<Integer> searchStateTitleVisibility = null;
        java.lang.String searchStateStatusGet = null;
        LiveData<java.lang.String> searchStateStatus = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // searchState is read after the flags are taken, so a pass uses whichever view model is
        // set at that point.
        CustomerReservationViewModel searchState = this.searchState;

        // 0xee is the union of the five searchState masks and leaves out 0x10 and 0x1, so a change
        // to an include alone skips every view-model read. For example, 0x10 & 0xee = 0.
        if ((dirtyFlags & 0xeeL) != 0) {
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (searchState != null) {
                        // read searchState.iconColor
                        searchStateIconColor = searchState.iconColor;
                    }
                    // Registering even a null LiveData stops observing a previous view model's
                    // iconColor under id 1.
                    updateLiveDataRegistration(1, searchStateIconColor);

                    if (searchStateIconColor != null) {
                        // read searchState.iconColor.getValue()
                        searchStateIconColorGet = searchStateIconColor.getValue();
                    }
            }
            // The click sources and listener are plain fields, not LiveData, so they are re-read
            // only for a new searchState or a full rebind (0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (searchState != null) {
                        // read searchState.primaryBtnClick
                        searchStatePrimaryBtnClick = searchState.reservationClicks;
                        // read searchState.secondaryBtnClick
                        searchStateSecondaryBtnClick = searchState.bookingPointsClicks;
                        // read searchState.tertiaryBtnClick
                        searchStateTertiaryBtnClick = searchState.viewingHistoryClicks;
                        // read searchState.onRecommendClick
                        searchStateOnRecommendClick = searchState.recommendClickListener;
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (searchState != null) {
                        // read searchState.title
                        searchStateTitle = searchState.topStationsAreasTextLive;
                    }
                    // As with id 1, a null LiveData here drops the earlier observer under id 2.
                    updateLiveDataRegistration(2, searchStateTitle);

                    if (searchStateTitle != null) {
                        // read searchState.title.getValue()
                        searchStateTitleGet = searchStateTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (searchState != null) {
                        // read searchState.titleVisibility
                        searchStateTitleVisibility = searchState.topStationsVisibility;
                    }
                    updateLiveDataRegistration(3, searchStateTitleVisibility);

                    // safeUnbox maps a null Integer to 0. The local also stays 0 when no LiveData
                    // exists, so the title is then made VISIBLE.
                    if (searchStateTitleVisibility != null) {
                        // read searchState.titleVisibility.getValue()
                        searchStateTitleVisibilityGetSafeUnboxInt = ViewDataBinding.safeUnbox(searchStateTitleVisibility.getValue());
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (searchState != null) {
                        // read searchState.status
                        searchStateStatus = searchState.sortLabel;
                    }
                    // Registration id 5 matches the status case in onFieldChange.
                    updateLiveDataRegistration(5, searchStateStatus);

                    if (searchStateStatus != null) {
                        // read searchState.status.getValue()
                        searchStateStatusGet = searchStateStatus.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // This runs only on a full rebind (0x80) and passes a null style; no variable feeds
            // this call.
            BindingAdapters.applyStyle(this.headerView, null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.iconView.setOnClickListener(searchStateOnRecommendClick);
            this.searchBinding.setItem(searchState);
            // The stub's binding exists only after inflation, so the three click sources are
            // pushed only if the stub has inflated by the time of this pass.
            if (vsCustomerBooking.isInflated()) {
                this.vsCustomerBooking.getBinding().setVariable(19, searchStatePrimaryBtnClick);
            }
            if (vsCustomerBooking.isInflated()) {
                this.vsCustomerBooking.getBinding().setVariable(21, searchStateTertiaryBtnClick);
            }
            if (vsCustomerBooking.isInflated()) {
                this.vsCustomerBooking.getBinding().setVariable(20, searchStateSecondaryBtnClick);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // the icon keeps its current tint while no color is set
            if (searchStateIconColorGet != null) {
                this.iconView.setColorFilter(searchStateIconColorGet.intValue());
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // A missing view model or unset value passes null, which
            // TextViewBindingAdapter.setText shows as empty text.
            TextViewBindingAdapter.setText(this.statusText, searchStateStatusGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, searchStateTitleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // This takes the unboxed int read above, 0 when nothing was available.
            this.titleText.setVisibility(searchStateTitleVisibilityGetSafeUnboxInt);
        }
        // Both includes run every pass; the stub's binding follows once inflated, after its click
        // sources were set above.
        executeBindingsOn(searchBinding);
        executeBindingsOn(listBinding);
        if (vsCustomerBooking.getBinding() != null) {
            executeBindingsOn(vsCustomerBooking.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listBinding
        flag 1 (0x2L): searchState.iconColor
        flag 2 (0x4L): searchState.title
        flag 3 (0x8L): searchState.titleVisibility
        flag 4 (0x10L): searchBinding
        flag 5 (0x20L): searchState.status
        flag 6 (0x40L): searchState
        flag 7 (0x80L): null
    flag mapping end*/
}

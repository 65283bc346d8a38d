/*
 * Concrete binding for the salon photo pager. It maps four tagged views and a ViewPager2 into the
 * SalonPhotosDialogBinding base, then keeps their click listeners and visibility in step with a
 * SalonPhotoViewModel. Setting the view model, or a change in one of its three observed LiveData
 * fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears the flags and updates only the views whose mask is hit. Click listeners come straight
 * from view model fields, and each LiveData<Integer> value is applied as a View visibility.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import app.salon.photo.SalonPhotoViewModel;
import jp.sybetix.app.android.R;

public class PhotosPagerBinding extends SalonPhotosDialogBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static
  {
    // Only the ViewPager2 needs an id lookup, at slot 5. Slots 1 to 4 are filled from the binding
    // tags of the four views the constructor later clears, and slot 0 holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vpPhotos, 5);
  }

  // dirty bits: 0x1 forwardEnabledLive, 0x2 backEnabledLive, 0x4 prevPosition, 0x8 viewModel, 0x10 all
  public long mDirtyFlags = -1;

  /**
   * Root view from slot 0. It is kept here because the base class receives only the child views.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public PhotosPagerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps the inflated tree into a six-slot array and passes it on, so the private constructor's
    // casts all read one array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private PhotosPagerBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings) {
    // The 3 is the number of LiveData observation slots (0, 1, 2) used by
    // updateLiveDataRegistration and onFieldChange. Base arguments are read from slots 4, 3, 2, 1
    // and 5 in that order, so changing a view's slot means changing both the cast and this order.
    super(bindingComponent, root, 3
        , (MaterialButton) bindings[4], (MaterialButton) bindings[3]
        , (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1]
        , (ViewPager2) bindings[5]
        );
    // Clears the binding tags that mapBindings read from these views and, below, from the root.
    this.confirmButton.setTag(null);
    this.cancelButton.setTag(null);
    this.prevButton.setTag(null);
    this.nextButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every listener and visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 falls inside every mask in executeBindings (0x19, 0x18, 0x1a, 0x1c), so the next pass
      // rewrites all views and re-registers all three LiveData slots.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial -1, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only id 79, the same id setViewModel announces. The cast throws ClassCastException
    // for a value of another type, and any other id returns false without changing state.
    if (79 == variableId) {
      setViewModel((SalonPhotoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SalonPhotoViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x8 is part of all four masks, so a new view model, or null, re-reads all three LiveData
      // fields and reapplies every listener and visibility.
      mDirtyFlags |= 0x8L;
    }
    // Notifies observers of this binding that the variable changed, then schedules the rebind.
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes a LiveData change by the slot it was registered under in executeBindings: 0 for
    // forward, 1 for back and 2 for prevPosition. Any other slot returns false, so no rebind
    // follows.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelForwardEnabledLive((LiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelBackEnabledLive((LiveData<Integer>) object, fieldId);
      case 2 :
        return onChangeViewModelPrevPosition((LiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelForwardEnabledLive(LiveData<Integer> ViewModelForwardEnabledLive, int fieldId) {
    // Only fieldId 0 sets the bit. Returning true makes ViewDataBinding schedule a rebind. The two
    // handlers below follow the same pattern with bits 0x2 and 0x4.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelBackEnabledLive(LiveData<Integer> ViewModelBackEnabledLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPrevPosition(LiveData<Integer> ViewModelPrevPosition, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SalonPhotoViewModel viewModel = this.mViewModel;
    int forwardVisibility;
    View.OnClickListener viewModelOnPrevClick;
    int backVisibility;
    int prevPositionVisibility;
    View.OnClickListener viewModelOnSelectClick;
    View.OnClickListener viewModelOnConfirmClick;
    View.OnClickListener viewModelOnNextClick;

    // 0x1f is the union of all bits. With none set, every value takes its default and no view is
    // touched, because each write below is guarded by a narrower mask.
    if ((dirtyFlags & 0x1fL) != 0) {
      // Example: a forwardEnabledLive change gives dirtyFlags 0x1. Since 0x1 & 0x19 is nonzero,
      // this block re-reads the value; since 0x1 & 0x18 is zero, the click listeners are left as
      // they are.
      if ((dirtyFlags & 0x19L) != 0) {
        LiveData<Integer> viewModelForwardEnabledLive;
        if (viewModel != null) {
          viewModelForwardEnabledLive = viewModel.forwardEnabledLive;
        } else {
          viewModelForwardEnabledLive = null;
        }
        // Moves slot 0's observer to the current LiveData, or drops it when that is null, so a
        // replaced view model stops sending changes. LiveData updates arrive only once a lifecycle
        // owner is set on the binding.
        updateLiveDataRegistration(0, viewModelForwardEnabledLive);
        // safeUnbox turns a null value into 0, which is View.VISIBLE, so a missing view model or
        // an unset LiveData leaves the view shown. A value of 8, View.GONE, hides it.
        forwardVisibility = ViewDataBinding.safeUnbox(viewModelForwardEnabledLive != null ? viewModelForwardEnabledLive.getValue() : null);
      } else {
        forwardVisibility = 0;
      }
      // Listeners are read only when the view model bit or the full-invalidate bit is set. With a
      // null view model all four become null, which clears any earlier listeners when applied.
      if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
        viewModelOnConfirmClick = viewModel.onConfirmClick;
        viewModelOnNextClick = viewModel.onNextClick;
        viewModelOnSelectClick = viewModel.onSelectClick;
        viewModelOnPrevClick = viewModel.onPrevClick;
      } else {
        viewModelOnConfirmClick = null;
        viewModelOnNextClick = null;
        viewModelOnSelectClick = null;
        viewModelOnPrevClick = null;
      }
      if ((dirtyFlags & 0x1aL) != 0) {
        LiveData<Integer> viewModelBackEnabledLive;
        if (viewModel != null) {
          viewModelBackEnabledLive = viewModel.backEnabledLive;
        } else {
          viewModelBackEnabledLive = null;
        }
        updateLiveDataRegistration(1, viewModelBackEnabledLive);
        backVisibility = ViewDataBinding.safeUnbox(viewModelBackEnabledLive != null ? viewModelBackEnabledLive.getValue() : null);
      } else {
        backVisibility = 0;
      }
      if ((dirtyFlags & 0x1cL) != 0) {
        LiveData<Integer> viewModelPrevPosition;
        if (viewModel != null) {
          viewModelPrevPosition = viewModel.prevPosition;
        } else {
          viewModelPrevPosition = null;
        }
        updateLiveDataRegistration(2, viewModelPrevPosition);
        prevPositionVisibility = ViewDataBinding.safeUnbox(viewModelPrevPosition != null ? viewModelPrevPosition.getValue() : null);
      } else {
        prevPositionVisibility = 0;
      }
    } else {
      viewModelOnSelectClick = null;
      forwardVisibility = 0;
      viewModelOnNextClick = null;
      backVisibility = 0;
      prevPositionVisibility = 0;
      viewModelOnConfirmClick = null;
      viewModelOnPrevClick = null;
    }
    // Applied under the same 0x18 mask used to read the listeners, so the null defaults from the
    // outer else branch are never written.
    if ((dirtyFlags & 0x18L) != 0) {
      this.confirmButton.setOnClickListener(viewModelOnConfirmClick);
      this.cancelButton.setOnClickListener(viewModelOnSelectClick);
      this.prevButton.setOnClickListener(viewModelOnNextClick);
      this.nextButton.setOnClickListener(viewModelOnPrevClick);
    }
    // The prevPosition value sets the visibility of both confirmButton and cancelButton.
    if ((dirtyFlags & 0x1cL) != 0) {
      this.confirmButton.setVisibility(prevPositionVisibility);
      this.cancelButton.setVisibility(prevPositionVisibility);
    }
    // Each visibility write uses the same mask as the read that produced its value.
    if ((dirtyFlags & 0x19L) != 0) {
      this.prevButton.setVisibility(forwardVisibility);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      this.nextButton.setVisibility(backVisibility);
    }
  }
}

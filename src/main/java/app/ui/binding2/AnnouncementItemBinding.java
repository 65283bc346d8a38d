/*
 * Binds the item_announcement layout to two nullable variables, an Announcement and a click
 * listener, and exposes none of its child views. A caller builds it with inflate and then passes
 * data through the two abstract setters, which a subclass implements.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AnnouncementItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    public android.view.View.OnClickListener clickListener;
    @androidx.databinding.Bindable
    public jp.co.calralix.sybetix.model.gson.Announcement announcement;
  
  public AnnouncementItemBinding(Object bindingComponent, View root, int localFieldCount
  ) {
    super(bindingComponent, root, localFieldCount);
  }
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
  public abstract void setAnnouncement(@Nullable jp.co.calralix.sybetix.model.gson.Announcement announcement);
  @NonNull
  public static AnnouncementItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The cast means the binding registered for item_announcement must extend this class. With
    // attachToRoot true and a non-null root, the new view is added to root.
    return (AnnouncementItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.item_announcement, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}

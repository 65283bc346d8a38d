/*
 * Gives the ixtetia top tab typed access to its view tree and to five included sub-layout
 * bindings. The tab's existing root view is attached through bind rather than inflated here. The
 * constructor assigns each view argument to one final field and then registers every included
 * binding with setContainedBinding. After that, the tab's data goes in through the four setters
 * declared near the end.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for the ixtetia top tab. It holds the view references and four bindable variables, and
 * the concrete subclass supplies the setters. Views are fixed once the constructor runs, so the
 * layout and this class must change together.
 */
public abstract class IxtetiaTopBinding extends androidx.databinding.ViewDataBinding {
    /**
     * None of the four variables has a constructor argument, so each starts null until its setter
     * runs or the field is assigned directly; assigning the field directly bypasses the subclass
     * setter.
     */
    @androidx.databinding.Bindable
    public jp.co.calralix.sybetix.model.gson.insight.IxtetiaReview review;
    @androidx.databinding.Bindable
    public jp.co.calralix.sybetix.model.gson.StatisticsModel statistics;
    @androidx.databinding.Bindable
    public jp.co.calralix.sybetix.model.gson.SalonModel salon;
    @androidx.databinding.Bindable
    public jp.co.calralix.sybetix.model.gson.TopIxtetia ixtetia;
    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatar;
    @androidx.annotation.NonNull
    public final de.hdodenhof.circleimageview.CircleImageView thumbnailImage;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton bookingBtn;
    /**
     * This field is a text view, not a button, and it is filled from the nameText argument. Click
     * handling is attached to it as to any view.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView bookingTopBtn;
    /**
     * This field is the binding of an included layout, not a view. Its own views are reached
     * through its fields, and it is registered as a contained binding in the constructor.
     */
    @androidx.annotation.NonNull
    public final IxtetiaInfoBinding ixtetiaInfo;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView badge;
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView card;
    @androidx.annotation.NonNull
    public final com.borjabravo.readmoretextview.ReadMoreTextView bio;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameLabel;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    /**
     * This list is filled from the menuList argument, while menuRecyclerView is filled from
     * salonList. Attach adapters by field name, not by argument name.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView designRecyclerView;
    /**
     * This field is the binding of an included layout of type MessageBinding2 and is registered as
     * a contained binding, like ixtetiaInfo.
     */
    @androidx.annotation.NonNull
    public final MessageBinding2 reviewSection;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat ratingRow;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView ratingText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ratingIcon;
    @androidx.annotation.NonNull
    public final jp.co.calralix.sybetix.customview.TintedProgressBar progressBar;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat statsRow;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView statsIcon;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView statsText;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout salonCard;
    /**
     * Filled from the salonList argument; see designRecyclerView for the matching swap of names.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView menuRecyclerView;
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView tagCard;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView salonImage;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollContainer;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView salonNameText;
    @androidx.annotation.NonNull
    public final jp.co.calralix.sybetix.customview.ResponseRateView responseRate;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView responseRateText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView responseTimeText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat reviewRow;
    @androidx.annotation.NonNull
    public final com.iarcuschin.simpleratingbar.SimpleRatingBar ratingBar;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView reviewList;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout reviewLayout;
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView reviewCard;
    @androidx.annotation.NonNull
    public final jp.co.calralix.sybetix.customview.ResponseRateView reviewResponseRate;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat reviewFooter;
    /**
     * menuSection is a SalonCardBinding and salonSection is a RecyclerBinding. Each field is named
     * after its argument, not its type. Both are registered as contained bindings.
     */
    @androidx.annotation.NonNull
    public final SalonCardBinding menuSection;
    @androidx.annotation.NonNull
    public final RecyclerBinding salonSection;
    /**
     * This field wraps a container layout for a view stub, and it is registered as a contained
     * binding like the other four included sections.
     */
    @androidx.annotation.NonNull
    public final ViewStubContainerBinding statsSection;
    @androidx.annotation.NonNull
    public final android.view.View topSpacer;
    /**
     * The refresh indicator stays visible after a swipe until code calls setRefreshing(false) on
     * this layout.
     */
    @androidx.annotation.NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView followText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView followCountText;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Filled from the secondaryToolbar argument, so the collapsed toolbar and toolbar are two
     * distinct Toolbar instances.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbarCollapse;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat tagRow;
    @androidx.annotation.NonNull
    public final com.google.android.material.card.MaterialCardView statsCard;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView tagText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat footerRow;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    @androidx.annotation.NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    /**
     * The proxy's view and binding are null until the stub is inflated. Check isInflated() first,
     * or read them in an inflate listener.
     */
    @androidx.annotation.NonNull
    public final androidx.databinding.ViewStubProxy stub;
  
  public IxtetiaTopBinding(Object bindingComponent, View root, int localFieldCount
    , de.hdodenhof.circleimageview.CircleImageView avatar
    , de.hdodenhof.circleimageview.CircleImageView thumbnailImage
    , androidx.appcompat.widget.AppCompatButton actionButton
    , androidx.appcompat.widget.AppCompatTextView nameText
    , IxtetiaInfoBinding ixtetiaInfo
    , androidx.appcompat.widget.AppCompatImageView icon
    , androidx.constraintlayout.widget.ConstraintLayout salonLayout
    , androidx.appcompat.widget.AppCompatImageView badge
    , com.google.android.material.card.MaterialCardView card
    , com.borjabravo.readmoretextview.ReadMoreTextView bio
    , androidx.appcompat.widget.AppCompatTextView nameLabel
    , androidx.constraintlayout.widget.ConstraintLayout headerLayout
    , androidx.recyclerview.widget.RecyclerView menuList
    , MessageBinding2 reviewSection
    , androidx.appcompat.widget.LinearLayoutCompat ratingRow
    , androidx.appcompat.widget.AppCompatTextView ratingText
    , android.widget.FrameLayout frameLayout
    , androidx.appcompat.widget.AppCompatImageView ratingIcon
    , jp.co.calralix.sybetix.customview.TintedProgressBar progressBar
    , androidx.appcompat.widget.LinearLayoutCompat statsRow
    , androidx.appcompat.widget.AppCompatImageView statsIcon
    , androidx.appcompat.widget.AppCompatTextView statsText
    , androidx.constraintlayout.widget.ConstraintLayout salonCard
    , androidx.recyclerview.widget.RecyclerView salonList
    , com.google.android.material.card.MaterialCardView tagCard
    , androidx.appcompat.widget.AppCompatImageView salonImage
    , androidx.core.widget.NestedScrollView scrollContainer
    , androidx.appcompat.widget.AppCompatTextView salonNameText
    , jp.co.calralix.sybetix.customview.ResponseRateView responseRate
    , androidx.appcompat.widget.AppCompatTextView responseRateText
    , androidx.appcompat.widget.AppCompatTextView responseTimeText
    , androidx.appcompat.widget.LinearLayoutCompat reviewRow
    , com.iarcuschin.simpleratingbar.SimpleRatingBar ratingBar
    , androidx.recyclerview.widget.RecyclerView reviewList
    , androidx.constraintlayout.widget.ConstraintLayout reviewLayout
    , com.google.android.material.card.MaterialCardView reviewCard
    , jp.co.calralix.sybetix.customview.ResponseRateView reviewResponseRate
    , androidx.appcompat.widget.LinearLayoutCompat reviewFooter
    , SalonCardBinding menuSection
    , RecyclerBinding salonSection
    , ViewStubContainerBinding statsSection
    , android.view.View topSpacer
    , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
    , com.google.android.material.tabs.TabLayout tabs
    , androidx.appcompat.widget.AppCompatTextView followText
    , androidx.appcompat.widget.AppCompatTextView followCountText
    , androidx.constraintlayout.widget.ConstraintLayout toolbarLayout
    , androidx.appcompat.widget.Toolbar toolbar
    , androidx.appcompat.widget.Toolbar secondaryToolbar
    , androidx.appcompat.widget.AppCompatTextView titleText
    , androidx.appcompat.widget.AppCompatTextView captionText
    , androidx.appcompat.widget.AppCompatTextView hintText
    , androidx.appcompat.widget.AppCompatTextView labelText
    , androidx.appcompat.widget.AppCompatTextView detailText
    , androidx.appcompat.widget.AppCompatTextView subtitleText
    , androidx.appcompat.widget.LinearLayoutCompat tagRow
    , com.google.android.material.card.MaterialCardView statsCard
    , androidx.appcompat.widget.AppCompatTextView tagText
    , androidx.appcompat.widget.LinearLayoutCompat footerRow
    , androidx.appcompat.widget.AppCompatTextView footerText
    , androidx.viewpager.widget.ViewPager pager
    , androidx.databinding.ViewStubProxy stub
  ) {
    // Java requires the base constructor first. Every later step only stores an argument or
    // registers an included binding, and none of them reads another field.
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
    this.thumbnailImage = thumbnailImage;
    // actionButton is kept as bookingBtn, and the nameText text view is kept as bookingTopBtn.
    // Callers see the field names, not the argument names.
    this.bookingBtn = actionButton;
    this.bookingTopBtn = nameText;
    this.ixtetiaInfo = ixtetiaInfo;
    // Registering the included binding makes this binding its container, so rebind requests raised
    // by ixtetiaInfo are forwarded to this binding instead of being scheduled on their own.
    setContainedBinding(this.ixtetiaInfo);
    this.icon = icon;
    this.badge = badge;
    this.card = card;
    this.bio = bio;
    this.nameLabel = nameLabel;
    this.headerLayout = headerLayout;
    // The menuList argument is stored as designRecyclerView; below, salonList is stored as
    // menuRecyclerView.
    this.designRecyclerView = menuList;
    this.reviewSection = reviewSection;
    setContainedBinding(this.reviewSection);
    this.ratingRow = ratingRow;
    this.ratingText = ratingText;
    this.ratingIcon = ratingIcon;
    this.progressBar = progressBar;
    this.statsRow = statsRow;
    this.statsIcon = statsIcon;
    this.statsText = statsText;
    this.salonCard = salonCard;
    this.menuRecyclerView = salonList;
    this.tagCard = tagCard;
    this.salonImage = salonImage;
    this.scrollContainer = scrollContainer;
    this.salonNameText = salonNameText;
    this.responseRate = responseRate;
    this.responseRateText = responseRateText;
    this.responseTimeText = responseTimeText;
    this.reviewRow = reviewRow;
    this.ratingBar = ratingBar;
    this.reviewList = reviewList;
    this.reviewLayout = reviewLayout;
    this.reviewCard = reviewCard;
    this.reviewResponseRate = reviewResponseRate;
    this.reviewFooter = reviewFooter;
    this.menuSection = menuSection;
    // The same container registration as for ixtetiaInfo, here for the SalonCardBinding section.
    setContainedBinding(this.menuSection);
    this.salonSection = salonSection;
    setContainedBinding(this.salonSection);
    this.statsSection = statsSection;
    this.topSpacer = topSpacer;
    // statsSection is registered after topSpacer is stored. The order does not matter, because
    // registration touches only the included binding and not the plain view fields.
    setContainedBinding(this.statsSection);
    this.refreshLayout = refreshLayout;
    this.tabs = tabs;
    this.followText = followText;
    this.followCountText = followCountText;
    this.toolbarLayout = toolbarLayout;
    this.toolbar = toolbar;
    // The secondaryToolbar argument becomes toolbarCollapse, while toolbar keeps its own name.
    this.toolbarCollapse = secondaryToolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tagRow = tagRow;
    this.statsCard = statsCard;
    this.tagText = tagText;
    this.footerRow = footerRow;
    this.footerText = footerText;
    this.pager = pager;
    // The stub is stored last as a proxy, so its target may still be uninflated when the
    // constructor returns.
    this.stub = stub;
  }
  /**
   * Each of the four setters accepts null, as its annotation marks. What a null value shows
   * depends on the subclass and on the layout's expressions.
   */
  public abstract void setIxtetia(@Nullable jp.co.calralix.sybetix.model.gson.TopIxtetia ixtetia);
  public abstract void setStatistics(@Nullable jp.co.calralix.sybetix.model.gson.StatisticsModel statistics);
  public abstract void setReview(@Nullable jp.co.calralix.sybetix.model.gson.insight.IxtetiaReview review);
  public abstract void setSalon(@Nullable jp.co.calralix.sybetix.model.gson.SalonModel salon);
  /**
   * The view must be the root of fragment_tab_ixtetia_top. The cast assumes the binding made for
   * that layout is this class.
   */
  public static IxtetiaTopBinding bind(@NonNull android.view.View view) {
    return (IxtetiaTopBinding) androidx.databinding.ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.sybetix.app.android.R.layout.fragment_tab_ixtetia_top);
  }
}

/*
 * Binds a salon card layout, exposing the description text, card container, three photo views,
 * info, review, tag, price and hours layouts, a rating card, a menu RecyclerView and an address
 * text. One nullable SalonModel variable reaches the layout through the abstract setSalon, and
 * layout expressions can read it. Instances are built by passing views to the constructor, since
 * this file defines no inflate.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import jp.co.calralix.sybetix.model.gson.SalonModel;

public abstract class SalonCardBinding extends ViewDataBinding {
  /**
   * A ReadMoreTextView from the readmoretextview library, which can collapse long text.
   */
  @NonNull
  public final ReadMoreTextView descriptionText;

  @NonNull
  public final ConstraintLayout salonCard;

  /**
   * The first of three RoundedImageView fields, assigned in order from photoOne, photoTwo and
   * photoThree.
   */
  @NonNull
  public final RoundedImageView photoOne;

  @NonNull
  public final RoundedImageView photoTwo;

  @NonNull
  public final RoundedImageView photoThree;

  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * A CardView wrapping the rating display.
   */
  @NonNull
  public final CardView ratingCard;

  @NonNull
  public final LinearLayoutCompat reviewLayout;

  @NonNull
  public final AppCompatTextView reviewText;

  @NonNull
  public final LinearLayoutCompat tagLayout;

  /**
   * A RecyclerView for menu entries, which needs its own adapter attached.
   */
  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final LinearLayoutCompat priceLayout;

  @NonNull
  public final LinearLayoutCompat hoursLayout;

  @NonNull
  public final AppCompatTextView addressText;

  @Bindable
  public SalonModel salon;

  /**
   * The first ConstraintLayout argument, container, comes before salonCard and has the same type.
   * Swapping them would compile but would bind salonCard to the wrong view.
   */
  public SalonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ReadMoreTextView descriptionText, ConstraintLayout salonCard,
      RoundedImageView photoOne, RoundedImageView photoTwo,
      RoundedImageView photoThree, LinearLayoutCompat infoLayout,
      AppCompatTextView nameText, CardView ratingCard, LinearLayoutCompat reviewLayout,
      AppCompatTextView reviewText, LinearLayoutCompat tagLayout, RecyclerView menuList,
      LinearLayoutCompat priceLayout, LinearLayoutCompat hoursLayout,
      AppCompatTextView addressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.salonCard = salonCard;
    this.photoOne = photoOne;
    this.photoTwo = photoTwo;
    this.photoThree = photoThree;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.ratingCard = ratingCard;
    this.reviewLayout = reviewLayout;
    this.reviewText = reviewText;
    this.tagLayout = tagLayout;
    this.menuList = menuList;
    this.priceLayout = priceLayout;
    this.hoursLayout = hoursLayout;
    this.addressText = addressText;
  }

  /**
   * Implemented by a concrete subclass. A null salon is permitted.
   */
  public abstract void setSalon(@Nullable SalonModel salon);
}

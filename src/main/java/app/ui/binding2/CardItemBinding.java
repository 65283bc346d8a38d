/*
 * Holds direct references to the card, avatar and badge views of a list-card layout, plus a
 * MessagesViewModel that the layout's expressions read. The constructor receives the layout's
 * views and stores four of them in final fields. setProfile, which concrete subclasses implement,
 * is how the model reaches the layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.chat.messages.MessagesViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CardItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  /**
   * Model the layout reads. Change it through setProfile: assigning this public field directly is
   * a plain Java write that no setter sees.
   */
  @Bindable
  public MessagesViewModel mProfile;

  public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier badgesContainer, ConstraintLayout rootLayout, CardView cardView,
      AppCompatImageView amazonGiftCardImage, CircleImageView avatarImage,
      AppCompatImageView badgeImage, LinearLayoutCompat chatBadglayout,
      AppCompatTextView postNameTextView, AppCompatTextView levelNameTextView,
      AppCompatTextView dateTextView, AppCompatTextView messageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
  }

  public abstract void setProfile(@Nullable app.chat.messages.MessagesViewModel profile);
}

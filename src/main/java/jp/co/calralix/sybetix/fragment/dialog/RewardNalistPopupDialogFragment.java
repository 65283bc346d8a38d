package jp.co.calralix.sybetix.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.co.calralix.sybetix.model.gson.PromotionPopup;
import jp.sybetix.app.android.R;

import app.account.RewardPopupListener;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Non-cancelable reward popup that shows the banner from the "extra_promotion_pop_up" argument.
 * The OK button and detail link are revealed only from the image-load success callback.
 */
public class RewardNalistPopupDialogFragment extends DialogFragment {

  public RewardNalistPopupDialogFragment.PopupListener listener;

  public PromotionPopup promotionPopup;
  @BindView(R.id.bt_ok)
  public TextView mBtOk;
  @BindView(R.id.tv_detail_link)
  public TextView mTvDetailLink;
  @BindView(R.id.img_promotion)
  public RoundedImageView mImgPromotion;
  @BindView(R.id.ln_progress_bar)
  public LinearLayout mLnProgressBar;
  @BindView(R.id.progress_bar)
  public TintedProgressBar mTintedProgressBar;
  public View rootView;


  public RewardNalistPopupDialogFragment() {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // The arguments must carry a PromotionPopup under "extra_promotion_pop_up". Without arguments
    // this throws, and a null popup breaks image loading and saveDisplayedFlag().
    super.onCreate(savedInstanceState);

    // get promotion model
    promotionPopup = (PromotionPopup) getArguments()
        .getSerializable("extra_promotion_pop_up");
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // requestFeature must be called before the dialog's content is set, so it stays here rather
    // than in onViewCreated.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    // Back presses and outside taps never cancel on their own. The key listener below decides when
    // back closes the popup.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        // Only the back key is handled. Other keys return false and pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          if (mLnProgressBar.getVisibility() == View.VISIBLE) {
            // disable back key when progress bar is being shown
            return true;
          }
          saveDisplayedFlag();
          if (listener != null) {
            // the reward listener takes no action on close
            RewardPopupListener popupListener = (RewardPopupListener) listener;
          }
          dismissAllowingStateLoss();
        }
        return false;
      }
    });

    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_reward_ixtetia_pop_up_dialog, container, false);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // disable clickable in first step because the user shouldn't tap the pop up banner image if
    // it not ready
    mImgPromotion.setClickable(false);

    // set under line for detail link text view
    mTvDetailLink.setPaintFlags(mTvDetailLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    // load pop up banner image
    com.bumptech.glide.Glide.get(getContext())
        .getRequestManagerRetriever().get(this)
        .load(promotionPopup.getBannerImage())
        .listener(new RequestListener() {
          @Override
          public boolean onLoadFailed(@Nullable GlideException e, Object model,
              Target target, boolean isFirstResource) {
            // On load failure the popup closes without calling saveDisplayedFlag(), so it can be
            // shown again later.
            if (listener != null) {
              // the reward listener takes no action on close
              RewardPopupListener popupListener = (RewardPopupListener) listener;
            }
            // dismiss the pop up when the image fails to load
            dismissAllowingStateLoss();
            return false;
          }

          @Override
          public boolean onResourceReady(Object resource, Object model,
              Target target, com.bumptech.glide.load.DataSource dataSource,
              boolean isFirstResource) {

            // show banner pop up image && disable progress bar
            mLnProgressBar.setVisibility(View.INVISIBLE);

            // show ok button && enabled click after load successfully
            mBtOk.setVisibility(View.VISIBLE);
            // The detail link becomes tappable here, so onClickImgPromotion can only run after the
            // banner has loaded.
            mTvDetailLink.setVisibility(View.VISIBLE);
            mImgPromotion.setClickable(true);
            return false;
          }
        })
        .into(mImgPromotion);

    // set color for progress bar
    mTintedProgressBar.getIndeterminateDrawable().setColorFilter
        (ContextCompat.getColor(getContext(), R.color.white), android.graphics.PorterDuff.Mode.SRC_ATOP);
  }

  @OnClick(R.id.bt_ok)
  void onClickOk() {
    // Closing with OK records the popup as shown before dismissing.
    saveDisplayedFlag();
    if (listener != null) {
      // the reward listener takes no action on close
      RewardPopupListener popupListener = (RewardPopupListener) listener;
    }
    dismissAllowingStateLoss();
  }

  /**
   * This path does not call saveDisplayedFlag(), so the popup is not recorded as shown after
   * opening the detail screen.
   */
  @OnClick(R.id.tv_detail_link)
  void onClickImgPromotion() {
    // With no listener the detail screen is not opened, but the dialog still closes. The listener
    // must be a RewardPopupListener for the cast to succeed.
    if (listener != null) {
      RewardPopupListener popupListener = (RewardPopupListener) listener;
      // open the banner detail screen
      Intent intent = new Intent(popupListener.activity.getApplicationContext(), CustomActivity.class);
      intent.putExtra("TYPE_SCREEN_TRANSPARENT", CustomActivity.ScreenType.BANNER_IMAGE_DETAIL);
      intent.putExtra("EXTRA_KEY_BANNER_LINK_TO", popupListener.popup.getLinkTo());
      popupListener.activity.startActivity(intent);
    }
    dismissAllowingStateLoss();
  }

  public final void saveDisplayedFlag() {
    // Recorded under the keys that the popup's show checks read (per role and user), so the
    // popup is not queued again.
    promotionPopup.saveToSharePreference();
  }

  /**
   * Listener of the pop up
   */
  public interface PopupListener {
  }

}

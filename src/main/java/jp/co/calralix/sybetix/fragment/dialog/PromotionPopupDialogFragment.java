package jp.co.calralix.sybetix.fragment.dialog;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.makeramen.roundedimageview.RoundedImageView;

import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.co.calralix.sybetix.model.gson.PromotionPopup;

/**
 * Promotion banner popup. AppBaseActivity uses
 * its name as the popup's fragment tag; PromotionPopupDialogFragment_ViewBinding binds the views
 * below and reports the delete and banner taps to the listener.
 */
public class PromotionPopupDialogFragment extends DialogFragment {

  public PopupListener listener;

  public PromotionPopup promotionPopup;

  public ImageButton mImgDelete;

  public RoundedImageView mImgPromotion;

  public LinearLayout mLnProgressBar;

  public TintedProgressBar mTintedProgressBar;

  public interface PopupListener {
    void onPopupDismissed(String tag);

    void onPopupClicked();
  }
}

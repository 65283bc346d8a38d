/*
 * A LinearLayout that inflates a tag menu panel into itself, binds its text and divider views, and
 * bolds the menu name and reservation text. Taps on the close icon, the location text and the
 * reservation area are forwarded to a TagMenuListener. The salon and menu given through the
 * setters are passed along on reservation. Each forward is skipped when no listener is set.
 */
package jp.co.calralix.sybetix.fragment.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import jp.co.calralix.sybetix.model.gson.SalonWrapper;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.sybetix.app.android.R;

import app.util2.ViewUtils;

public class TagMenuView extends LinearLayout {

  /**
   * salon and tagMenu are passed as they are to goToReservationFromClick and are still null if
   * their setters were never called.
   */
  public SalonWrapper salon;

  public TagMenuView.TagMenuListener listener;

  public TempMenu tagMenu;
  public Context context;

  @BindView(R.id.tv_menu_name)
  public TextView mTvMenuName;
  @BindView(R.id.tv_menu_description)
  public TextView mTvMenuDescription;
  @BindView(R.id.tv_menu_price)
  public TextView mTvMenuPrice;
  @BindView(R.id.tv_menu_location)
  public TextView mTvMenuLocation;
  @BindView(R.id.devider_menu_description)
  public View mDeviderMenuDescription;
  @BindView(R.id.devider_menu_location)
  public View mDeviderMenuLocation;
  @BindView(R.id.tv_reservation)
  public TextView mTvReservation;
  @BindView(R.id.fl_reservation)
  public FrameLayout mFlReservation;


  public TagMenuView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;

    // Inflating with this as root attaches the layout's views as children, which ButterKnife.bind
    // then looks up within this view.
    LayoutInflater.from(context).inflate(R.layout.tag_menu_bottom_sheet_dialog, this);
    ButterKnife.bind(this, this);

    // set bold
    mTvMenuName.setTypeface(null, Typeface.BOLD);
    mTvReservation.setTypeface(null, Typeface.BOLD);
  }

  @OnClick(R.id.img_close)
  void onClickImgClose(View view) {
    // ignore repeated taps within 300 ms
    if (!ViewUtils.isValidClick(view, 300)) {
      return;
    }
    if (listener != null) {
      listener.hideReservationPanelFromClick();
    }
  }

  @OnClick(R.id.tv_menu_location)
  void onClickMenuLocation() {
    if (listener != null) {
      listener.openLocationFromClick();
    }
  }

  @OnClick(R.id.fl_reservation)
  void onClickFlReservation() {
    if (listener != null) {
      listener.goToReservationFromClick(salon, tagMenu);
    }
  }

  /***
   * Listener of TagMenuView
   */
  public interface TagMenuListener {

    void hideReservationPanelFromClick();

    void openLocationFromClick();

    void goToReservationFromClick(SalonWrapper salon, TempMenu tagMenu);
  }

  public void setListener(TagMenuView.TagMenuListener listener) {
    this.listener = listener;
  }

  public void setSalon(SalonWrapper salon) {
    this.salon = salon;
  }

  public void setTagMenu(TempMenu tagMenu) {
    this.tagMenu = tagMenu;
  }


}

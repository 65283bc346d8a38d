/*
 * Connects a photo-editing fragment to its inflated layout and gives it its click behaviour. The
 * screen has two modes. In text mode, text sprites on the MotionImageVIew are added, resized and
 * recoloured. In filter mode, a GPUImageView shows three preset thumbnails and a four-slider
 * editor. The shared target.filterSettings FloatRect holds the adjustment: top feeds tone, left
 * smooth, right sharpness and bottom brightness. The preset handlers write it, the slider editor
 * reads it, and the save and cancel handlers apply it. Each view that gets a listener is also kept
 * in a field, so that unbind() can detach it; unbind() may run only once per binding.
 */
package jp.co.calralix.sybetix.fragment;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.customview.MotionImageVIew;
import jp.sybetix.app.android.R;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import app.ui.booking.CropImageFragment;
import app.booking.data.FloatRect;
import p.a.b.a.w.sprite.Gauge;
import p.a.b.a.w.sprite.Sprite;
import p.a.b.a.w.sprite.TextSprite;
import p.a.b.a.w.sprite.TextConfig;

/**
 * Holds the fragment and the clickable views for the life of one fragment view, and implements
 * Unbinder so the fragment can release them all in one call.
 */
public class PreviewImageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected and rejected.
   */
  public PreviewImageFragment target;

  /**
   * This field and the other view* fields are kept only so unbind() can clear the click listeners,
   * which capture the fragment through the final target parameter.
   */
  public View viewFilterFirst;

  public View viewFilterSecond;

  public View viewFilterThird;

  public View viewCropImage;

  public View viewAddText;

  public View viewEditImage;

  public View viewResetFilter;

  public View viewDoneEdit;

  public View viewCancelEdit;

  public View viewEditFilter;

  public View viewSaveToMine;

  public View viewCancelEditFilter;

  public View viewIncreaseSize;

  public View viewDecreaseSize;

  public View viewChangeTextColor;

  public View viewAddTextDone;

  /**
   * Every lookup is required, so a layout missing any of these ids makes binding fail here rather
   * than leaving a field null for a later handler to hit.
   */
  @UiThread
  public PreviewImageFragment_ViewBinding(final PreviewImageFragment target, View source) {
    this.target = target;

    View view;
    target.mImgContent = Utils.findRequiredViewAsType(source, R.id.preview_image_img_content, "field 'mImgContent'", MotionImageVIew.class);
    target.llAddText = Utils.findRequiredViewAsType(source, R.id.ll_add_text, "field 'llAddText'", LinearLayout.class);
    target.rvFont = Utils.findRequiredViewAsType(source, R.id.rv_font, "field 'rvFont'", RecyclerView.class);
    target.etChangeText = Utils.findRequiredViewAsType(source, R.id.et_change_text, "field 'etChangeText'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.llBottomTool = Utils.findRequiredViewAsType(source, R.id.ll_bottom_tool, "field 'llBottomTool'", LinearLayout.class);
    target.gpuImageView = Utils.findRequiredViewAsType(source, R.id.gpuimage, "field 'gpuImageView'", GPUImageView.class);
    target.llImageFilter = Utils.findRequiredViewAsType(source, R.id.ll_image_filter, "field 'llImageFilter'", LinearLayout.class);
    // The first-filter thumbnail is looked up once and used both as a typed field on the fragment
    // and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_filter_first, "field 'ivFilterFirst' and method 'onClickFilterFirst'");
    target.ivFilterFirst = Utils.castView(view, R.id.iv_filter_first, "field 'ivFilterFirst'", GPUImageView.class);
    viewFilterFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The presets write into the shared target.filterSettings in place, so the sliders
        // opened by tv_edit_filter start from the last chosen preset. These values must match the
        // thumbnail preset used for ivFilterFirst in the edit-image handler.
        FloatRect adjustment = target.filterSettings;
        adjustment.left = 0.0F;
        adjustment.top = 0.0F;
        adjustment.bottom = 0.2F;
        adjustment.right = 4.0F;
        target.applyFilters(target.gpuImageView, adjustment);
      }
    });
    // Second preset: through the edit-filter scales it shows as smooth 50, tone 50, sharpness 2.0
    // × 25 = 50 and brightness 0.1 × 300 = 30.
    view = Utils.findRequiredView(source, R.id.iv_filter_second, "field 'ivFilterSecond' and method 'onClickFilterSecond'");
    target.ivFilterSecond = Utils.castView(view, R.id.iv_filter_second, "field 'ivFilterSecond'", GPUImageView.class);
    viewFilterSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        FloatRect adjustment = target.filterSettings;
        adjustment.left = 0.5F;
        adjustment.top = 0.5F;
        adjustment.bottom = 0.1F;
        adjustment.right = 2.0F;
        target.applyFilters(target.gpuImageView, adjustment);
      }
    });
    // Third preset: on the sliders it reads smooth 30, tone 50, sharpness 4.0 × 25 = 100 and
    // brightness 0.2 × 300 = 60, differing from the first preset only in smooth.
    view = Utils.findRequiredView(source, R.id.iv_filter_third, "field 'ivFilterThird' and method 'onClickFilterThird'");
    target.ivFilterThird = Utils.castView(view, R.id.iv_filter_third, "field 'ivFilterThird'", GPUImageView.class);
    viewFilterThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        FloatRect adjustment = target.filterSettings;
        adjustment.left = 0.3F;
        adjustment.top = 0.5F;
        adjustment.bottom = 0.2F;
        adjustment.right = 4.0F;
        target.applyFilters(target.gpuImageView, adjustment);
      }
    });
    // These seek bars and their number labels make up the slider editor; only the tv_edit_filter
    // handler below writes to them here.
    target.llEditFilter = Utils.findRequiredViewAsType(source, R.id.ll_edit_filter, "field 'llEditFilter'", LinearLayout.class);
    target.sbSmooth = Utils.findRequiredViewAsType(source, R.id.sb_smooth, "field 'sbSmooth'", SeekBar.class);
    target.sbTone = Utils.findRequiredViewAsType(source, R.id.sb_tone, "field 'sbTone'", SeekBar.class);
    target.sbBrightness = Utils.findRequiredViewAsType(source, R.id.sb_brightness, "field 'sbBrightness'", SeekBar.class);
    target.sbSharpness = Utils.findRequiredViewAsType(source, R.id.sb_sharpness, "field 'sbSharpness'", SeekBar.class);
    target.tvSmoothFilter = Utils.findRequiredViewAsType(source, R.id.tv_smooth_filter, "field 'tvSmoothFilter'", TextView.class);
    target.tvToneFilter = Utils.findRequiredViewAsType(source, R.id.tv_tone_filter, "field 'tvToneFilter'", TextView.class);
    target.tvBrightnessFilter = Utils.findRequiredViewAsType(source, R.id.tv_brightness_filter, "field 'tvBrightnessFilter'", TextView.class);
    target.tvSharpnessFilter = Utils.findRequiredViewAsType(source, R.id.tv_sharpness_filter, "field 'tvSharpnessFilter'", TextView.class);
    // Opens the crop screen through CustomActivity with a fixed 1:1 ratio and the fragment's
    // current image file, both passed as serializable bundle extras.
    view = Utils.findRequiredView(source, R.id.preview_image_img_crop, "method 'onClickButtonCropImage'");
    viewCropImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("CROP_RATIO_KEY", CropImageFragment.CropRatio.CROP11);
        bundle.putSerializable("FILE_SOURCE", target.imageFile);
        CustomActivity.startScreen(target.getMainActivity(), CustomActivity.ScreenType.CROP_IMAGE, bundle);
      }
    });
    // Only creates a text sprite when none is selected and the canvas has no entities yet.
    // Otherwise it just reopens the text input, so repeated taps never stack new text layers.
    // Every branch then swaps the bottom toolbar for the text panel.
    view = Utils.findRequiredView(source, R.id.preview_image_img_text_edit, "method 'onClickAddText'");
    viewAddText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        if (target.getSelectedTextEntity() != null) {
          target.showTextInput();
        } else if (!target.mImgContent.getEntities().isEmpty()) {
          target.showTextInput();
        } else {
          // A new layer starts as white Helvetica at size 0.075, and its sprite is sized from the
          // canvas's current pixel width and height.
          TextConfig textLayer = new TextConfig();
          Gauge font = new Gauge();
          font.level = Color.WHITE;
          font.amount = 0.075F;
          font.label = "Helvetica";
          textLayer.style = font;
          Sprite entity = new TextSprite(textLayer, target.mImgContent.getWidth(), target.mImgContent.getHeight(), target.fontManager);
          target.mImgContent.addEntity(entity);
          // Place the new text in the upper half of the image
          PointF center = entity.getPosition();
          center.y *= 0.5F;
          entity.dragBy(new PointF(0.0F, center.y - entity.getPosition().y));
          // Redraws after both the add and the move, so the sprite appears at its final position.
          target.mImgContent.invalidate();
          target.showTextInput();
        }
        target.llAddText.setVisibility(View.VISIBLE);
        target.llBottomTool.setVisibility(View.GONE);
      }
    });
    // Switches to filter mode by showing the GPU view and the preset strip and hiding the text
    // canvas and the bottom toolbar. It then reloads all three thumbnails from originalBitmap and
    // renders each with its own preset values.
    view = Utils.findRequiredView(source, R.id.preview_image_img_edit, "method 'onClickEditImage'");
    viewEditImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gpuImageView.setVisibility(View.VISIBLE);
        target.mImgContent.setVisibility(View.GONE);
        target.llImageFilter.setVisibility(View.VISIBLE);
        target.llBottomTool.setVisibility(View.GONE);
        target.ivFilterFirst.setImage(target.originalBitmap);
        target.ivFilterSecond.setImage(target.originalBitmap);
        target.ivFilterThird.setImage(target.originalBitmap);
        // This FloatRect is new rather than target.filterSettings, so drawing the thumbnails
        // leaves the current adjustment untouched. It is overwritten between calls, so each
        // applyFilter must finish reading it before the next preset is written.
        FloatRect adjustment = new FloatRect();
        adjustment.left = 0.0F;
        adjustment.top = 0.0F;
        adjustment.bottom = 0.2F;
        adjustment.right = 4.0F;
        target.applyFilters(target.ivFilterFirst, adjustment);
        adjustment.left = 0.5F;
        adjustment.top = 0.5F;
        adjustment.bottom = 0.1F;
        adjustment.right = 2.0F;
        target.applyFilters(target.ivFilterSecond, adjustment);
        adjustment.left = 0.3F;
        adjustment.top = 0.5F;
        adjustment.bottom = 0.2F;
        adjustment.right = 4.0F;
        target.applyFilters(target.ivFilterThird, adjustment);
      }
    });
    // Restores the unfiltered look by reloading originalBitmap and applying a brightness filter of
    // 0.0, which leaves pixels unchanged. filterSettings is not touched, so the slider editor
    // still opens on the last preset.
    view = Utils.findRequiredView(source, R.id.iv_filter_mine, "method 'onClickResetFilter'");
    viewResetFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gpuImageView.setImage(target.originalBitmap);
        GPUImageBrightnessFilter filter = new GPUImageBrightnessFilter(0.0F);
        target.gpuImageView.setFilter(filter);
      }
    });
    // Leaves filter mode and bakes the filtered result into the text canvas. capture() waits for
    // the GPU view to render into a bitmap.
    view = Utils.findRequiredView(source, R.id.bt_done_edit, "method 'onClickButtonDonEdit'");
    viewDoneEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gpuImageView.setVisibility(View.GONE);
        target.mImgContent.setVisibility(View.VISIBLE);
        target.llImageFilter.setVisibility(View.GONE);
        target.llBottomTool.setVisibility(View.VISIBLE);
        try {
          // If capture() is interrupted, the stack trace is printed and the canvas keeps its
          // previous bitmap, although the views have already been switched back.
          target.mImgContent.setImageBitmap(target.gpuImageView.capture());
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    });
    // Only switches the views back. Any filter already applied to gpuImageView stays, and the
    // canvas keeps the bitmap it had before filter mode.
    view = Utils.findRequiredView(source, R.id.bt_cancel_edit, "method 'onClickCancelEdit'");
    viewCancelEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gpuImageView.setVisibility(View.GONE);
        target.mImgContent.setVisibility(View.VISIBLE);
        target.llImageFilter.setVisibility(View.GONE);
        target.llBottomTool.setVisibility(View.VISIBLE);
      }
    });
    // Opens the slider editor on the current filterSettings. Each value is scaled to an int
    // progress and the label shows getProgress(), so it reflects any clamping the seek bar
    // applies.
    view = Utils.findRequiredView(source, R.id.tv_edit_filter, "method 'onClickButtonEditFilter'");
    viewEditFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llEditFilter.setVisibility(View.VISIBLE);
        target.llImageFilter.setVisibility(View.GONE);
        // The scales differ per slider: tone and smooth use ×100, sharpness ×25 and brightness
        // ×300. For the first preset this gives tone 0, smooth 0, sharpness 4.0 × 25 = 100 and
        // brightness 0.2 × 300 = 60. The int cast truncates toward zero.
        target.sbTone.setProgress((int) (target.filterSettings.top * 100.0F));
        target.tvToneFilter.setText("" + target.sbTone.getProgress());
        target.sbSmooth.setProgress((int) (target.filterSettings.left * 100.0F));
        target.tvSmoothFilter.setText("" + target.sbSmooth.getProgress());
        target.sbSharpness.setProgress((int) (target.filterSettings.right * 25.0F));
        target.tvSharpnessFilter.setText("" + target.sbSharpness.getProgress());
        target.sbBrightness.setProgress((int) (target.filterSettings.bottom * 300.0F));
        target.tvBrightnessFilter.setText("" + target.sbBrightness.getProgress());
      }
    });
    // Applies filterSettings as it currently stands; nothing in this handler reads the seek bars.
    view = Utils.findRequiredView(source, R.id.bt_save_to_mine, "method 'onClickButtonSaveToMine'");
    viewSaveToMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyFilters(target.gpuImageView, target.filterSettings);
      }
    });
    // Resets the shared settings and reapplies them before returning to the preset strip. The
    // order matters because applyFilters reads filterSettings after reset(). The bottom toolbar
    // stays hidden because filter mode is still active.
    view = Utils.findRequiredView(source, R.id.bt_cancel_edit_filter, "method 'onClickCancelEditFilter'");
    viewCancelEditFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterSettings.reset();
        target.applyFilters(target.gpuImageView, target.filterSettings);
        target.llImageFilter.setVisibility(View.VISIBLE);
        target.llEditFilter.setVisibility(View.GONE);
        target.llBottomTool.setVisibility(View.GONE);
      }
    });
    // Grows the selected text by 0.008 in relative size and one display unit, with no upper limit
    // in this handler. For example, a new layer goes from 0.075 to 0.083. The sprite is then
    // re-rendered before the canvas is invalidated so the redraw uses the new size.
    view = Utils.findRequiredView(source, R.id.bt_increase_size, "method 'increaseTextEntitySize'");
    viewIncreaseSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        TextSprite textEntity = target.getSelectedTextEntity();
        if (textEntity != null) {
          Gauge font = ((TextConfig) textEntity.transform).style;
          font.amount += 0.008F;
          font.units++;
          textEntity.render(true);
          target.mImgContent.invalidate();
          target.tvSize.setText("" + ((TextConfig) textEntity.transform).style.units);
        }
      }
    });
    // Shrinks the selected text by handing the same 0.008 step to the style's consume() rather
    // than editing the fields inline. It then re-renders, redraws and shows the resulting units.
    view = Utils.findRequiredView(source, R.id.bt_decrease_size, "method 'decreaseTextEntitySize'");
    viewDecreaseSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        TextSprite textEntity = target.getSelectedTextEntity();
        if (textEntity != null) {
          ((TextConfig) textEntity.transform).style.consume(0.008F);
          textEntity.render(true);
          target.mImgContent.invalidate();
          target.tvSize.setText("" + ((TextConfig) textEntity.transform).style.units);
        }
      }
    });
    // Flips the selected text between white and black. Any colour other than white becomes white.
    view = Utils.findRequiredView(source, R.id.ib_change_text_color, "method 'changeTextEntityColor'");
    viewChangeTextColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        TextSprite textEntity = target.getSelectedTextEntity();
        if (textEntity != null) {
          Gauge font = ((TextConfig) textEntity.transform).style;
          // Toggle between white and black text
          if (font.level == Color.WHITE) {
            font.level = Color.BLACK;
          } else {
            font.level = Color.WHITE;
          }
          textEntity.render(true);
          target.mImgContent.invalidate();
        }
      }
    });
    // Clears the selection, but only if there is one, before hiding the text panel and restoring
    // the bottom toolbar.
    view = Utils.findRequiredView(source, R.id.bt_done, "method 'addTextDone'");
    viewAddTextDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MotionImageVIew mImgContent = target.mImgContent;
        if (mImgContent.selectedEntity != null) {
          mImgContent.setSelectedEntity(null, true);
        }
        target.llAddText.setVisibility(View.GONE);
        target.llBottomTool.setVisibility(View.VISIBLE);
      }
    });
  }

  /**
   * Throws on a second call. Otherwise it nulls every bound field on the fragment, then detaches
   * and drops each click listener so neither side keeps the destroyed view hierarchy reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    PreviewImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgContent = null;
    target.llAddText = null;
    target.rvFont = null;
    target.etChangeText = null;
    target.tvSize = null;
    target.llBottomTool = null;
    target.gpuImageView = null;
    target.llImageFilter = null;
    target.ivFilterFirst = null;
    target.ivFilterSecond = null;
    target.ivFilterThird = null;
    target.llEditFilter = null;
    target.sbSmooth = null;
    target.sbTone = null;
    target.sbBrightness = null;
    target.sbSharpness = null;
    target.tvSmoothFilter = null;
    target.tvToneFilter = null;
    target.tvBrightnessFilter = null;
    target.tvSharpnessFilter = null;

    // Listeners are removed before the references are dropped because each one captures the
    // fragment.
    viewFilterFirst.setOnClickListener(null);
    viewFilterFirst = null;
    viewFilterSecond.setOnClickListener(null);
    viewFilterSecond = null;
    viewFilterThird.setOnClickListener(null);
    viewFilterThird = null;
    viewCropImage.setOnClickListener(null);
    viewCropImage = null;
    viewAddText.setOnClickListener(null);
    viewAddText = null;
    viewEditImage.setOnClickListener(null);
    viewEditImage = null;
    viewResetFilter.setOnClickListener(null);
    viewResetFilter = null;
    viewDoneEdit.setOnClickListener(null);
    viewDoneEdit = null;
    viewCancelEdit.setOnClickListener(null);
    viewCancelEdit = null;
    viewEditFilter.setOnClickListener(null);
    viewEditFilter = null;
    viewSaveToMine.setOnClickListener(null);
    viewSaveToMine = null;
    viewCancelEditFilter.setOnClickListener(null);
    viewCancelEditFilter = null;
    viewIncreaseSize.setOnClickListener(null);
    viewIncreaseSize = null;
    viewDecreaseSize.setOnClickListener(null);
    viewDecreaseSize = null;
    viewChangeTextColor.setOnClickListener(null);
    viewChangeTextColor = null;
    viewAddTextDone.setOnClickListener(null);
    viewAddTextDone = null;
  }
}

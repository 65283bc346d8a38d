/*
 * Wires the image viewer's close and download buttons to click handlers and removes both listeners
 * on unbind, which may run only once. No view is stored into the fragment; the views are kept here
 * only so their listeners can be detached.
 */
package jp.co.calralix.sybetix.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.sybetix.app.android.R;

public class ImageViewerFragment_ViewBinding implements Unbinder {
  public ImageViewerFragment target;

  public View closeView;

  public View downloadView;

  @UiThread
  public ImageViewerFragment_ViewBinding(final ImageViewerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClickImgClose'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Close finishes the hosting activity directly instead of calling a method on the
        // fragment.
        target.getActivity().finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_download, "method 'onClickImgDownload'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Starts the permission check and save sequence in the fragment.
        target.onClickImgDownload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}

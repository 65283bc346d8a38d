/*
 * Holds the announcement detail layout's action button, PDFView, ProgressBar and WebView as final
 * fields set once in the constructor, with no bindable variables; callers get an instance from
 * inflate with a parent and an attach flag.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import jp.sybetix.app.android.R;

public abstract class AnnouncementDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  /**
   * Views arrive by position after the three ViewDataBinding arguments, in button, PDF view,
   * progress bar, web view order, and the assignments below follow it.
   */
  public AnnouncementDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, PDFView pdfView, ProgressBar progressBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static AnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the inflater takes the root's layout params
    // from root without adding the view to it.
    return (AnnouncementDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_announcement_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

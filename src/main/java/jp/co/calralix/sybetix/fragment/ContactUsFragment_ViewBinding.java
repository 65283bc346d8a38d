/*
 * Connects the contact screen's views to its fragment and sets up two taps. The send text submits
 * the typed message as a support question through a Parse cloud function, and the guide text opens
 * the guide screen. The constructor does all lookups and listener setup at once, and unbind undoes
 * them by clearing the fragment's fields and both listeners, so the binding must not be used after
 * unbind.
 */
package jp.co.calralix.sybetix.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import app.ui.click.DebouncedClickListener;

import java.util.Collections;
import java.util.HashMap;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.sybetix.app.android.R;

import com.parse.ParseCloud;

import app.ui.booking.ContactUsCallback;
import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import app.auth.verifyotp.VerificationType;

public class ContactUsFragment_ViewBinding implements Unbinder {
  public ContactUsFragment target;

  public View sendView;

  public View guideView;

  @UiThread
  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout has no such id, rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'mTvSend' and method 'onClickSend'");
    target.mTvSend = Utils.castView(view, R.id.tv_send, "field 'mTvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        // Loading is shown before the background call starts, and the ContactUsCallback built
        // around the fragment receives the cloud function's result.
        target.showLoading();
        // The message field is assigned further down in this constructor. This works because the
        // field is only read when the tap happens, so the text sent is whatever the box holds at
        // that moment, including an empty string.
        String message = target.mEtMessage.getText().toString();
        ContactUsCallback callback = new ContactUsCallback(target);
        HashMap<String, Object> params = CloudApi.buildBaseParams();
        params.put("question", message);
        params.put("types", Collections.singletonList(VerificationType.APP.toString()));
        ParseCloud.callFunctionInBackground(ApiFunction.SaveQuestionSupportTicketForApp.toString(), params, callback);
      }
    });
    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
    ScrollView scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_us_guide, "method 'onClickGuide'");
    guideView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View v) {
        CustomActivity.startScreen(target.getBaseActivity(), CustomActivity.ScreenType.GUIDE, new Bundle());
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsFragment target = this.target;
    // A second unbind call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSend = null;
    target.mEtMessage = null;

    sendView.setOnClickListener(null);
    sendView = null;
    guideView.setOnClickListener(null);
    guideView = null;
  }
}

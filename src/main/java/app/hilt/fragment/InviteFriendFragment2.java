/*
 * Bottom-sheet screen that inflates the invite-friend layout, binds it to a lazily created
 * InviteFriendProcessor, and adds content that depends on the user's role. When the binding is
 * created, the current Parse user's role picks which view stub to inflate. Each stub's inflate
 * listener binds the inflated view and restyles its annotated text with styleText. The customer
 * stub's underlined button opens the processor's error-message value as a URL when that value is
 * non-empty. Glide loads the header image at a size taken from the screen width.
 */
package app.hilt.fragment;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.parse.ParseUser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import jp.co.calralix.sybetix.view.invite_friend_screen.InviteFriendProcessor;
import jp.sybetix.app.android.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import app.booking.data.ResourceLists;
import app.booking.data.AccountType;
import app.util2.AppUtils;
import app.util2.ViewUtils;
import app.util2.StyledTypefaceSpan;
import app.ui.binding2.InviteFriendCustomerBinding;
import app.ui.binding2.InviteFriendBinding3;
import app.ui.binding2.SingleTextViewBinding;

public final class InviteFriendFragment2 extends HiltBindingBottomSheetFragment<InviteFriendCustomerBinding> {
  /**
   * Resolved on the first getViewModel call, using the store from InviteFriendStoreProvider and
   * the factory from InviteFriendFactoryProvider, both built with this fragment.
   */
  public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
          Reflection.getOrCreateKotlinClass(InviteFriendProcessor.class),
          new InviteFriendStoreProvider(this), this::getDefaultViewModelCreationExtras, new InviteFriendFactoryProvider(this));
  public final Function3<LayoutInflater, ViewGroup, Boolean, InviteFriendCustomerBinding> bindingInflater =
          InviteFriendBindingInflater.INSTANCE;
  /**
   * Cleared in onDestroyView and clearViewCache; nothing in this class adds entries to it.
   */
  public Map<Integer, View> viewCache36 = new LinkedHashMap<>();

  /**
   * Inflate listener for contactStub. When DataBindingUtil.bind returns null, the view has no
   * binding, and nothing is styled.
   */
  public static final void onCustomerStubInflated(InviteFriendFragment2 fragment, ViewStub viewStub, View view) {
    InviteFriendBinding3 inviteFriendBinding3 = (InviteFriendBinding3)DataBindingUtil.bind(view);
    if (inviteFriendBinding3 == null) {
      return;
    }
    TextView tvInviteSubtitle = inviteFriendBinding3.inviteButtonText;
    // OR-ing in the flag keeps the paint's existing flags and adds the underline.
    tvInviteSubtitle.setPaintFlags(tvInviteSubtitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    tvInviteSubtitle.setOnClickListener(clicked -> onSubtitleClicked(fragment, clicked));
    AppCompatTextView tvInviteFirstContent = inviteFriendBinding3.inviteTitleText;
    // The fetched string is never set as the view's text. styleText restyles the text the view
    // already holds and passes this string only to StyledTypefaceSpan.
    String firstContent = fragment.getString(R.string.label_invite_friend_first_content);
    fragment.styleText(tvInviteFirstContent, "fonts/NotoSansJP-Black.otf", firstContent);
    AppCompatTextView tvInviteSecondContent = inviteFriendBinding3.inviteMessageText;
    String secondContent = fragment.getString(R.string.label_invite_friend_second_content);
    fragment.styleText(tvInviteSecondContent, "fonts/NotoSansJP-Black.otf", secondContent);
  }

  /**
   * Inflate listener for resultStub, used for the Ixtetia role. It handles a null binding the same
   * way as the customer stub and styles a single text view.
   */
  public static final void onIxtetiaStubInflated(InviteFriendFragment2 fragment, ViewStub viewStub, View view) {
    SingleTextViewBinding singleTextViewBinding = (SingleTextViewBinding)DataBindingUtil.bind(view);
    if (singleTextViewBinding == null) {
      return;
    }
    AppCompatTextView tvInviteIxtetiaContent = singleTextViewBinding.textView;
    String string = fragment.getString(R.string.label_invite_customer_description);
    fragment.styleText(tvInviteIxtetiaContent, "fonts/NotoSansJP-Black.otf", string);
  }

  /**
   * Click handler for the underlined button. A null or empty value makes the click do nothing; any
   * other value goes to AppUtils.openUrl.
   */
  public static final void onSubtitleClicked(InviteFriendFragment2 fragment, View view) {
    String value = fragment.getViewModel().getInviteErrorMessageData().getValue();
    if (value == null) return;

    if (value.length() > 0) {
      // Reads the LiveData a second time and returns if the value has turned null since the first
      // read.
      value = fragment.getViewModel().getInviteErrorMessageData().getValue();
      if (value == null) return;
      AppUtils.openUrl(value);
    }
  }

  // Applies colour, size and font spans to the annotated parts of the view's text.
  public final void styleText(TextView textView, String fontPath, String spanText) {
    // The typeface is loaded from assets on every call, even when no annotation needs it.
    Typeface typeface = Typeface.createFromAsset(textView.getContext().getAssets(), fontPath);
    // Copying the view's text keeps its existing spans, Annotations included. A second call on the
    // same view therefore stacks new spans on top of the earlier ones.
    SpannableString spannableString = new SpannableString(textView.getText());
    // An annotation whose value matches neither key below gets no new styling.
    Annotation[] annotationArray = (Annotation[])spannableString.getSpans(0, textView.getText().length(), Annotation.class);
    for (Annotation annotation : annotationArray) {
      int n = spannableString.getSpanStart(annotation);
      int n2 = spannableString.getSpanEnd(annotation);
      if (Objects.equals(annotation.getValue(), "color_pink_red_two")) {
        // Text inserted at either end of the range takes the style.
        spannableString.setSpan(new ForegroundColorSpan(this.getColorCompat(R.color.pinkRedTwo)), n, n2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        continue;
      }
      if (Objects.equals(annotation.getValue(), "highlight_pink_red_two")) {
        // A highlighted range gets a slightly larger relative size, the pink-red colour and the
        // custom typeface span, each inclusive at both ends.
        spannableString.setSpan(new RelativeSizeSpan(1.0769231F), n, n2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(this.getColorCompat(R.color.pinkRedTwo)), n, n2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyledTypefaceSpan(spanText, typeface), n, n2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      }
    }
    textView.setText(spannableString);
  }

  @Override
  public Function3<LayoutInflater, ViewGroup, Boolean, InviteFriendCustomerBinding> getBindingInflater() {
    return this.bindingInflater;
  }

  public final InviteFriendProcessor getViewModel() {
    return (InviteFriendProcessor)this.viewModelLazy.getValue();
  }

  @Override
  public void onBindingCreated(InviteFriendCustomerBinding viewHolder) {
    // Gives the layout the same processor instance that getViewModel returns; this first call also
    // creates the view model.
    viewHolder.setInviteFriendProcessor(this.getViewModel());
    AccountType accountType = AppUtils.getUserRole(ParseUser.getCurrentUser());
    // Roles other than Ixtetia and Customer inflate neither stub.
    if (accountType == AccountType.Ixtetia) {
      ViewStubProxy viewStubProxy = viewHolder.resultStub;
      // The listener is set before inflate so that it runs for this inflation. If the proxy
      // already reports inflated, inflate is skipped and the listener does not run for that
      // earlier inflation.
      viewStubProxy.setOnInflateListener((stub, inflated) -> onIxtetiaStubInflated(this, stub, inflated));
      if (!viewStubProxy.isInflated()) {
        ViewStub viewStub = viewStubProxy.getViewStub();
        // When getViewStub returns null, nothing is inflated.
        if (viewStub != null) {
          viewStub.inflate();
        }
      }
    } else if (accountType == AccountType.Customer) {
      ViewStubProxy viewStubProxy = viewHolder.contactStub;
      viewStubProxy.setOnInflateListener((stub, inflated) -> onCustomerStubInflated(this, stub, inflated));
      if (!viewStubProxy.isInflated()) {
        ViewStub viewStub = viewStubProxy.getViewStub();
        if (viewStub != null) {
          viewStub.inflate();
        }
      }
    }
    // The image is requested at full screen width and two thirds of that height. Example: a width
    // of 1080 gives 1080 x 720. The multiply runs before the integer divide, so a width of 1081
    // also gives a height of 720.
    RequestOptions requestOptions = new RequestOptions().override(ResourceLists.screenWidth, ResourceLists.screenWidth * 2 / 3);
    Glide.with(this).load(R.drawable.invite_friend).apply(requestOptions).into(this.binding.avatarImage);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cached views are dropped together with the view hierarchy.
    this.viewCache36.clear();
  }

  @Override
  public void onResume() {
    super.onResume();
    // requireActivity throws if the fragment is not attached; here it runs during resume, while an
    // activity is present.
    ViewUtils.hideKeyboard(this.requireActivity());
  }

  @Override
  public void clearViewCache() {
    this.viewCache36.clear();
  }
}

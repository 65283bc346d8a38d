/*
 * A clickable text span that records on its fragment that the auto-message link was followed, then
 * forwards the tap to the view model's unitChannel, and draws itself as underlined pink_red_two
 * text.
 */
package app.soldadex.coroutines;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import jp.sybetix.app.android.R;

public final class AutoMessageLinkSpan extends ClickableSpan {
  public final SettingSoldaDexFragment fragment;

  public AutoMessageLinkSpan(SettingSoldaDexFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onClick(View widget) {
    SettingSoldaDexFragment owner = fragment;
    // Set before forwarding, so that onDestroyView keeps the analytics flag cache when the view is
    // torn down.
    owner.autoMessageClicked = true;
    owner.getAutoMessageViewModel().unitChannel.onClick(widget);
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    ds.setColor(ContextCompat.getColor(fragment.requireContext(), R.color.pink_red_two));
    ds.setUnderlineText(true);
  }
}

/*
 * Binds menu items into one of three row layouts, chosen by the adapter-wide viewType field rather
 * than per position. On each bind the holder first fills the shared fields. The title is then
 * indented so it flows around the menu type badge. For layouts 1 and 2, a price computed by
 * AppUtils.calculateDiscountedPrice from the menu and the promotion field is written into the
 * row's binding. showPrice, showDetails, bookingClickListener and promotion are read at bind time,
 * so changing them affects only rows bound afterwards unless the adapter is notified.
 */
package app.ixtetia.filter;

import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.co.calralix.sybetix.adapter.MenuNalistPageAdapter;
import jp.co.calralix.sybetix.model.gson.RecommendPromotion;
import jp.co.calralix.sybetix.model.gson.TempMenu;
import jp.co.calralix.sybetix.viewholder.MenuViewHolder;
import jp.sybetix.app.android.R;

import app.util2.AppUtils;
import app.text.span.IndentSpan;
import app.ui.binding2.MaterialCardBinding;
import app.ui.binding2.RatingItemBinding;
import app.ui.binding2.ItemMenuIxtetiaPageTopBinding;
import app.ui.binding2.ItemMenuIxtetiaPageTopPatternBBinding;
import app.ui.binding2.ItemMenuIxtetiaPageTopPatternBinding;

public final class MenuAdapter2 extends RecyclerView.Adapter<MenuViewHolder> {

    public final ArrayList<TempMenu> menus;

    /**
     * 0 picks the top layout, 1 pattern B, 2 the pattern layout, and any other value falls back to
     * the top layout. Both onCreateViewHolder and onBindViewHolder read it, so it must agree with
     * the holders already created.
     */
    public int viewType;

    public boolean showDetails = true;

    public boolean showPrice = true;

    /**
     * Sent with each menu to AppUtils.calculateDiscountedPrice for layouts 1 and 2. It starts null
     * until a caller sets it.
     */
    public RecommendPromotion promotion = null;

    public MenuNalistPageAdapter.MenuItemClickListener bookingClickListener;

    public MenuAdapter2(ArrayList<TempMenu> menus, int viewType) {
        super();
        this.menus = menus;
        this.viewType = viewType;
    }

    private int menuCount() {
        return menus.size();
    }

    @Override
    public int getItemCount() {
        return menuCount();
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        TempMenu boundMenu = menus.get(position);
        holder.bind(boundMenu, showPrice, showDetails, bookingClickListener);
        TempMenu menu = menus.get(position);
        // The menu type is bound before the badge is measured below, so the badge's visibility and
        // size reflect this menu and not a recycled one.
        holder.bindMenuType(menu.menuType);

        // indent the title so that it flows around the menu type badge
        TextView textView = holder.tvTitle;
        View leadingView = holder.tvMenuTypeBadge;
        // Measuring here gives the badge a measured size during binding, before any layout pass
        // has run for this row.
        leadingView.measure(-2, -2);
        int leadingWidth;
        int leadingHeight;
        // A hidden badge adds no indent: width and height both stay 0, and so does the padding
        // below.
        if (leadingView.getVisibility() == View.VISIBLE) {
            leadingWidth = leadingView.getMeasuredWidth();
            leadingHeight = leadingView.getMeasuredHeight();
        } else {
            leadingWidth = 0;
            leadingHeight = 0;
        }

        SpannableString spannableString = new SpannableString(textView.getText());
        // The span ends one character short of the text length, and an empty title (-1) skips the
        // indent. For example, a 10-character title gets a span over 0..9.
        int spanEnd = spannableString.length() - 1;
        if (spanEnd >= 0) {
            // The indent covers as many whole text lines as the badge is tall. For example, a 40px
            // badge with 18px font spacing gives 40/18 = 2.22, truncated to 2 lines.
            int leadingLine = (int) (leadingHeight / textView.getPaint().getFontSpacing());
            // The 8dp gap between badge and title is added only when the badge is visible.
            int leadingPadding = leadingView.getVisibility() == View.VISIBLE ? textView.getContext().getResources().getDimensionPixelOffset(R.dimen.activity_margin_8dp) : 0;
            spannableString.setSpan(new IndentSpan(leadingLine, leadingWidth, leadingPadding, 0), 0, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }

        // Layout 0 and unknown types need nothing beyond the shared binding above.
        switch (viewType) {
            case 1:
                // The row's binding is recovered from its root view. Each level is null-checked,
                // so a missing binding just skips the price and margin setup.
                ItemMenuIxtetiaPageTopPatternBBinding patternBBinding = DataBindingUtil.bind(holder.itemView);
                if (patternBBinding != null) {
                    MaterialCardBinding binding = patternBBinding.includedBinding;
                    if (binding != null) {
                        binding.setAmount(AppUtils.calculateDiscountedPrice(menu, promotion));
                        // The same 4dp margin goes on the price text, the card and the subtitle.
                        // The subtitle also gets goneTopMargin, so its spacing holds when the view
                        // it is constrained to is gone.
                        int margin = binding.getRoot().getContext().getResources().getDimensionPixelOffset(R.dimen.activity_margin_4dp);

                        ViewGroup.LayoutParams priceLayoutParams = binding.priceText.getLayoutParams();
                        // Only ConstraintLayout params are changed, in place. Views with any other
                        // params keep their margins.
                        ViewGroup.MarginLayoutParams priceParams = priceLayoutParams instanceof ConstraintLayout.LayoutParams
                                ? (ConstraintLayout.LayoutParams) priceLayoutParams : null;
                        if (priceParams != null) {
                            priceParams.topMargin = margin;
                        }

                        ViewGroup.LayoutParams cardLayoutParams = binding.card.getLayoutParams();
                        ViewGroup.MarginLayoutParams cardParams = cardLayoutParams instanceof ConstraintLayout.LayoutParams
                                ? (ConstraintLayout.LayoutParams) cardLayoutParams : null;
                        if (cardParams != null) {
                            cardParams.topMargin = margin;
                        }

                        ViewGroup.LayoutParams subtitleLayoutParams = binding.subtitleText.getLayoutParams();
                        ConstraintLayout.LayoutParams subtitleParams = subtitleLayoutParams instanceof ConstraintLayout.LayoutParams
                                ? (ConstraintLayout.LayoutParams) subtitleLayoutParams : null;
                        if (subtitleParams != null) {
                            subtitleParams.topMargin = margin;
                            subtitleParams.goneTopMargin = margin;
                        }
                    }
                }
                return;
            case 2:
                ItemMenuIxtetiaPageTopPatternBinding patternBinding = DataBindingUtil.bind(holder.itemView);
                RatingItemBinding ratingBinding = null;
                if (patternBinding != null) {
                    ratingBinding = patternBinding.patternView;
                }
                if (ratingBinding != null) {
                    // Pattern 2 shows the discounted price through the rating binding's
                    // setRatingValue.
                    ratingBinding.setRatingValue(AppUtils.calculateDiscountedPrice(menu, promotion));
                }
                return;
            default:
                return;
        }
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(group.getContext());
        ViewDataBinding binding;
        // The adapter's own field picks the layout. getItemViewType is not overridden here, so the
        // viewType parameter carries no per-row choice.
        switch (this.viewType) {
            case 0:
                binding = ItemMenuIxtetiaPageTopBinding.inflate(inflater, group, false);
                break;
            case 1:
                binding = ItemMenuIxtetiaPageTopPatternBBinding.inflate(inflater, group, false);
                break;
            case 2:
                binding = ItemMenuIxtetiaPageTopPatternBinding.inflate(inflater, group, false);
                break;
            default:
                binding = ItemMenuIxtetiaPageTopBinding.inflate(inflater, group, false);
        }

        // The holder only wraps the root view. onBindViewHolder gets the typed binding back with
        // DataBindingUtil.bind.
        return new MenuViewHolder(binding.getRoot());
    }
}

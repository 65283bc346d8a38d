/*
 * Tab view built from an inflated layout that holds a number, a bookmark icon and a title. Callers
 * set the count, the active or inactive colors and icon, and an optional title.
 */
package app.ui.decoration;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util2.AppUtils;

import jp.sybetix.app.android.R;

public class BookmarkTabView extends FrameLayout {

    public Context context;
    public TextView tvNumber;
    public ImageView imgBookmark;
    public TextView tvTitle;

    public BookmarkTabView(@NonNull Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.bookmark_custom_tab_layout, this);
        tvNumber = findViewById(R.id.tv_number);
        imgBookmark = findViewById(R.id.img_bookmark);
        tvTitle = findViewById(R.id.tv_title);
    }

    public void setNumber(int number) {
        // Appending to an empty string turns the int into text, so setText takes a CharSequence
        // rather than treating the int as a resource id.
        tvNumber.setText(number + "");
    }

    /**
     * Active tabs show black text and the normal icon, inactive ones pinkish grey text and the
     * disabled icon. Both branches set the same three views, so calls can alternate in any order.
     */
    public void setActive(boolean isActive) {
        if (isActive) {
            tvNumber.setTextColor(getResources().getColor(R.color.black));
            tvTitle.setTextColor(getResources().getColor(R.color.black));
            imgBookmark.setImageResource(R.drawable.ic_bookmark_small);
        } else {
            tvNumber.setTextColor(getResources().getColor(R.color.pinkish_grey));
            tvTitle.setTextColor(getResources().getColor(R.color.pinkish_grey));
            imgBookmark.setImageResource(R.drawable.ic_bookmark_small_disable);
        }
    }

    public void setTitle(String title) {
        // A null or empty title hides the title view entirely. Bold type is applied only outside
        // the English locale.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            if (!AppUtils.isEnglishLocale())
                tvTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            tvTitle.setVisibility(VISIBLE);
        } else {
            tvTitle.setVisibility(GONE);
        }
    }
}

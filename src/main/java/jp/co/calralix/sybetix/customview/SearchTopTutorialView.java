/*
 * Shows a tutorial overlay that mirrors the search bar. On construction it inflates its layout
 * into itself, darkens the status bar, and fills the mirrored search text from saved preferences.
 * The @BindView fields are filled only while the view is attached: ButterKnife binds them in
 * onAttachedToWindow and clears them in onDetachedFromWindow. The tutorial's click steps run in
 * the generated binding class, which reads and writes lastClickTime, tutorialStep and
 * dismissListener here. hideTutorial hides the overlay directly and restores a white status bar.
 */
package jp.co.calralix.sybetix.customview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.parse.ParseUser;

import jp.sybetix.app.android.R;

import app.booking.data.AccountType;
import app.util2.AppPreferences;
import app.util2.AppUtils;

public class SearchTopTutorialView extends LinearLayout {
    @BindView(R.id.search_bar_layout)
    public View searchBarLayout;
    @BindView(R.id.tutorial_search_bar_txt_2)
    public TextView tutorialSearchBarTxt2;
    @BindView(R.id.map_imageview)
    public View mapImageView;
    @BindView(R.id.tutorial_search_bar_txt_1)
    public TextView tutorialSearchBarTxt1;
    @BindView(R.id.tutorial_search_bar_txt_1_new_version)
    public TextView tutorialSearchBarTxt1NewVersion;

    /**
     * Holds the binding made on attach; a new one replaces it on each attach.
     */
    public Unbinder unbinder;
    /**
     * Set by the binding's click handler only when a click is accepted, so ignored clicks never
     * extend the 500 ms window.
     */
    public long lastClickTime;

    // 0 before the first click on the tutorial, then advanced by the binding's click handler
    public int tutorialStep = 0;

    /**
     * Stays null until set; the binding checks for null before calling it.
     */
    public OnSearchTutorialDismissListener dismissListener;

    /**
     * The binding calls onDismiss(true) when a click closes the tutorial; hideTutorial does not
     * call it.
     */
    public interface OnSearchTutorialDismissListener {
        void onDismiss(boolean clicked);
    }

    public void setOnSearchTutoriaDismiss(OnSearchTutorialDismissListener listener) {
        this.dismissListener = listener;
    }

    public SearchTopTutorialView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.search_top_tutoral_view, this, true);
        // getActivity may return null, so the status bar is only recolored when an Activity can be
        // found.
        if (AppUtils.getActivity(context) != null) {
            AppUtils.getActivity(context).getWindow().setStatusBarColor(ContextCompat.getColor(context, R.color.gray_4c4c4c));
        }

        TextView searchBarTxt = findViewById(R.id.search_bar_txt);
        View searchBarDeleteView = findViewById(R.id.search_bar_delete_btn);

        // A saved area label takes priority; the default label is only used when the area is
        // empty.
        String area = AppPreferences.getSearchAreaLabel();
        String defaultLabel = AppPreferences.getSearchDefaultAreaLabel();
        ParseUser currentUser = ParseUser.getCurrentUser();
        // Example: area empty and default label empty gives blank text and a hidden delete button,
        // whatever the user's role.
        if (TextUtils.isEmpty(area)) {
            if (TextUtils.isEmpty(defaultLabel)) {
                searchBarTxt.setText("");
                searchBarDeleteView.setVisibility(GONE);
            } else {
                searchBarTxt.setText(defaultLabel);
                // The delete button shows only for a signed-in user whose role is not Customer.
                // Example: area "A" with a null current user gives text "A" and a hidden button.
                if(currentUser==null || AppUtils.getUserRole(currentUser)==AccountType.Customer){
                    searchBarDeleteView.setVisibility(GONE);
                }else{
                    searchBarDeleteView.setVisibility(VISIBLE);
                }


            }
        } else {
            searchBarTxt.setText(area);
             if(currentUser==null || AppUtils.getUserRole(currentUser)==AccountType.Customer){
                 searchBarDeleteView.setVisibility(GONE);
            }else{
                 searchBarDeleteView.setVisibility(VISIBLE);
            }


        }

    }

    /**
     * Unlike the closing click, this neither stores the tutorial preference nor calls
     * dismissListener.
     */
    public void hideTutorial() {
        setVisibility(GONE);
        if (AppUtils.getActivity(getContext()) != null) {
            AppUtils.getActivity(getContext()).getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Until this runs, the @BindView fields are null, so a click or field access before attach
        // has nothing to work on.
        unbinder = ButterKnife.bind(this, this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each unbinder clears its bindings once; calling unbind on the same one again throws
        // IllegalStateException.
        unbinder.unbind();
    }
}

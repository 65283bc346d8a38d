/*
 * Puts a search field in the toolbar and hosts BranchSelectFragment. Each text change resets that
 * fragment's search state and reloads branches for the new keyword. The text watcher reads
 * branchFragment when the text changes, and onCreate assigns it, either from the container after a
 * restore or as a new fragment built from the intent extras.
 */
package jp.co.calralix.sybetix.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import jp.sybetix.app.android.R;

import app.ui.booking.BranchSelectFragment;
import app.util2.ViewUtils;
import app.account.AppBaseActivity;

public class SearchBranchActivity extends AppBaseActivity {
    public FrameLayout toolbarSearchLayout;
    public EditText searchEditText;
    public ImageButton deleteButton;
    public BranchSelectFragment branchFragment;

    @Override
    public void setupToolbar() {
        super.setupToolbar();

        // These ids must exist inside the toolbar layout, or the calls below fail on null views.
        toolbarSearchLayout = toolbar.findViewById(R.id.fl_toolbar_search);
        searchEditText = toolbar.findViewById(R.id.et_search);
        searchEditText.setHint("");
        deleteButton = toolbar.findViewById(R.id.ib_delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged, which hides this button and reloads
                // with an empty keyword.
                searchEditText.setText("");
            }
        });
        toolbarSearchLayout.setVisibility(View.VISIBLE);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete button is visible only while there is text.
                if (TextUtils.isEmpty(s.toString())) {
                    deleteButton.setVisibility(View.GONE);
                } else {
                    deleteButton.setVisibility(View.VISIBLE);
                }
                // Changes that arrive while branchFragment is still null only update the delete
                // button.
                if(branchFragment != null) {
                    // Restart the branch search from the first page with the new keyword
                    String keyword = s.toString();
                    ViewUtils.setLoadingVisible(branchFragment.rootView, true);
                    branchFragment.searchQuery = keyword;
                    branchFragment.loadState = 1;
                    // Old results are cleared and the adapter notified before the load starts;
                    // there is no delay, so every keystroke starts a new load.
                    branchFragment.items.clear();
                    branchFragment.adapter.notifyDataSetChanged();
                    branchFragment.loadBranches();
                }
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restore the container already holds the fragment, so it is reused instead of
        // adding a second copy.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.ixtetia_page_fl_content);
        if (restored instanceof BranchSelectFragment) {
            branchFragment = (BranchSelectFragment) restored;
            return;
        }
        Bundle bundle = getIntent().getExtras();
        branchFragment = new BranchSelectFragment();
        branchFragment.setArguments(bundle);

        addFragment(R.id.ixtetia_page_fl_content, branchFragment);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_ixtetia_page;
    }

    @Nullable
    @Override
    public String getTitleText() {
        return null;
    }
}

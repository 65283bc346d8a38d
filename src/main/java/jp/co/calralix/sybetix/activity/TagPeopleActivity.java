/*
 * Hosts TagPeopleFragment for picking users to tag, with a search field shown in the toolbar. Each
 * text change resets the fragment's list and paging state and calls searchUsers again with the new
 * keyword. The fragment's selectedUsers are returned as RESULT_OK under extra_list_user_selected,
 * both on toolbar back navigation and on the back key. The starting selection is read from that
 * same extra on the launch intent.
 */
package jp.co.calralix.sybetix.activity;

import android.app.Activity;
import android.content.Intent;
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

import app.account.AppBaseActivity;
import app.ui.booking.TagPeopleFragment;
import app.util2.ViewUtils;

public class TagPeopleActivity extends AppBaseActivity {
  public TagPeopleFragment peopleFragment;
  public FrameLayout searchToolbar;
  public EditText searchInput;
  public ImageButton clearButton;

  @Override
  public int getLayoutRes() {
    return R.layout.activity_tag_people;
  }

  @Override
  public String getTitleText() {
    return null;
  }

  /**
   * Stores the current selection as the result and returns true; it reads peopleFragment, which
   * onCreate always assigns.
   */
  @Override
  public boolean canNavigateBack() {
    Intent intent = new Intent();
    intent.putExtra("extra_list_user_selected", peopleFragment.selectedUsers);
    setResult(Activity.RESULT_OK, intent);
    return true;
  }

  @Override
  public void setupToolbar() {
    super.setupToolbar();

    searchToolbar = toolbar.findViewById(R.id.fl_toolbar_search);
    searchInput = toolbar.findViewById(R.id.et_search);
    clearButton = toolbar.findViewById(R.id.ib_delete);
    clearButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        searchInput.setText("");
      }
    });
    // The search bar is hidden by default and is made visible only on this screen.
    searchInput.setHint("Search people");
    searchToolbar.setVisibility(View.VISIBLE);
    searchInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The clear button shows only while the field holds text.
        if (TextUtils.isEmpty(s.toString())) {
          clearButton.setVisibility(View.GONE);
        } else {
          clearButton.setVisibility(View.VISIBLE);
        }
        // peopleFragment stays null until onCreate assigns it after super.onCreate, so early text
        // events are ignored.
        if (peopleFragment != null) {
          // Restart the search from the first page with the new keyword
          String keyword = s.toString();
          ViewUtils.setProgressVisible(peopleFragment.rootView, true);
          peopleFragment.searchKeyword = keyword;
          peopleFragment.loadState = 1;
          peopleFragment.items.clear();
          peopleFragment.adapter.notifyDataSetChanged();
          peopleFragment.searchUsers();
        }
      }
    });
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After recreation the fragment manager already holds the fragment; reusing it keeps its
    // selection and avoids adding a second copy.
    Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fl_content);
    if (restored instanceof TagPeopleFragment) {
      peopleFragment = (TagPeopleFragment) restored;
      return;
    }

    // With no launch extras the fragment starts with a null preselection.
    peopleFragment = TagPeopleFragment.newInstance(getIntent().getExtras() != null
        ? getIntent().getExtras().getParcelableArrayList("extra_list_user_selected") : null);
    addFragment(R.id.fl_content, peopleFragment);
  }

  @Override
  public void onBackPressed() {
    Intent intent = new Intent();
    // The result is set before super.onBackPressed finishes the activity, so the caller receives
    // the selection.
    intent.putExtra("extra_list_user_selected", peopleFragment.selectedUsers);
    setResult(Activity.RESULT_OK, intent);
    super.onBackPressed();
  }
}

/*
 * Shows a CustomerPageFragment in customer_page_fl_content for the user object id from the intent,
 * flagged as not the viewer's own customer page, with the toolbar icon hidden. setToolbarTitle2
 * lets other code set the toolbar title directly.
 */
package jp.co.calralix.sybetix.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import jp.co.calralix.sybetix.fragment.CustomerPageFragment;
import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;

public class CustomerPageActivity extends AppBaseActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarIconVisible(false);
        String ixtetiaObjectID = getIntent().getExtras().getString("extra_user_object_id");
        CustomerPageFragment customerPageFragment = new CustomerPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_user_object_id", ixtetiaObjectID);
        bundle.putBoolean("extra_is_my_customer_page", false);
        customerPageFragment.setArguments(bundle);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the earlier instance together with its saved arguments.
        if (savedInstanceState == null) {
            addFragment(R.id.customer_page_fl_content, customerPageFragment);
        }
    }

    public void setToolbarTitle2(String value) {
        // Does nothing when there is no toolbar.
        if (toolbar != null) {
            toolbar.setTitle(value);

        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_customer_page;
    }

    @Override
    public String getTitleText() {
        return null;
    }
}

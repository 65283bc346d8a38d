/*
 * Bottom sheet that shows the signed-in user's email and offers two choices: keep it or change it.
 * Keeping it starts a Parse cloud function in the background with the base parameters and closes
 * the sheet at once, ignoring the outcome through EmptyCallback. Changing it opens the edit-email
 * screen with request code 100, and the sheet closes only when that screen comes back with
 * RESULT_OK.
 */
package app.account.email;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.view.change_phone_screen.ChangePhoneEmailActivity;
import jp.sybetix.app.android.R;

import app.booking.data.ApiFunction;
import app.booking.data.CloudApi;
import com.parse.ParseCloud;
import app.databinding.ViewIds;

public final class ChangeEmailSheet extends BaseBottomSheetFragment implements View.OnClickListener {
    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_email_bottom_sheet;
    }

    @Override
    public void onDialogReady() {
        // With no signed-in user the email label keeps its layout default, but both click
        // listeners are still wired.
        if (ParseUser.getCurrentUser() != null) {
            ((TextView) getContentView().findViewById(ViewIds.emailTxt)).setText(ParseUser.getCurrentUser().getEmail());
        }
        ((TextView) getContentView().findViewById(ViewIds.notChangeEmailTxt)).setOnClickListener(this);
        ((TextView) getContentView().findViewById(ViewIds.changeEmailTxt)).setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 must match the request code passed to ChangePhoneEmailActivity in onClick; a
        // cancelled edit leaves the sheet open.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onClick(final View view) {
        Integer viewId = null;
        if (view != null) {
            viewId = Integer.valueOf(view.getId());
        }

        // A null view or any id other than the two buttons falls through both branches and does
        // nothing.
        if (viewId == null || viewId.intValue() != R.id.notChangeEmailTxt) {
            if (viewId != null && viewId.intValue() == R.id.changeEmailTxt) {
                ChangePhoneEmailActivity.Companion.start(this, ChangePhoneEmailActivity.ScreenType.EDIT_EMAIL, 100);
            }
        } else {
            EmptyCallback functionCallback = EmptyCallback.INSTANCE;
            HashMap<String, Object> buildBaseParams = CloudApi.buildBaseParams();
            // The sheet is dismissed without waiting for this call, so the callback cannot rely on
            // the sheet still being shown.
            ParseCloud.callFunctionInBackground(ApiFunction.setNextEmailVerify.toString(), buildBaseParams, functionCallback);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    // The result of the verification call is ignored.
    public static final void onVerifyResult(Object result, ParseException error) {
    }

    @Override
    public void clearViews() {
        this.cachedViews.clear();
    }
}

/*
 * Subclass of MemberRegisterFragment whose onViewCreated only delegates to the parent, so it
 * behaves like the base fragment.
 */
package app.ui.booking;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import jp.co.calralix.sybetix.fragment.MemberRegisterFragment;

public class MemberRegisterScreen extends MemberRegisterFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

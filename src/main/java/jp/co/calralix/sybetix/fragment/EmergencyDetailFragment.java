/*
 * Shows the emergency detail layout and, once the view exists, restyles its required-field label.
 * ButterKnife binds the label during onCreateView, so it is ready before onViewCreated uses it.
 */
package jp.co.calralix.sybetix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;

public class EmergencyDetailFragment extends BaseFragment {
    @BindView(R.id.tv_required)
    public TextView mTvRequired;
    public View rootView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // The parent supplies layout parameters only; attachToRoot is false because the fragment
        // manager attaches the returned view itself.
        View root = layoutInflater.inflate(R.layout.fragment_emergency_detail, viewGroup, false);
        this.rootView = root;
        // Fills mTvRequired through the generated binding. The returned Unbinder is not kept, so
        // unbind() is never called for this fragment.
        ButterKnife.bind(this, root);
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Passing a null family applies style 1 to the default typeface.
        this.mTvRequired.setTypeface(null, 1);
    }
}

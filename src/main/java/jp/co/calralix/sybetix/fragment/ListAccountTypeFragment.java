/*
 * Shows the bank account types fetched from Parse as a list, marks the type passed in the
 * arguments with a check icon, and sends the tapped type back to BankInfoActivity. onCreate reads
 * the current selection, and onCreateView inflates the layout and binds the RecyclerView.
 * onViewCreated then configures the list and starts a background query. Its callback hides the
 * progress indicator and either installs the adapter or shows the error. The tapped type reaches
 * the click listener through the row container's tag, which onBindViewHolder sets.
 */
package jp.co.calralix.sybetix.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;

import java.util.List;

import jp.co.calralix.sybetix.activity.BankInfoActivity;
import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;
import app.parse.model.BankAccountType;
import app.util2.ViewUtils;

public class ListAccountTypeFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;
    public View rootView;

    /**
     * Current selection, read from the "EXTRA_ACCOUNT_TYPE" argument in onCreate; null when that
     * argument is absent, in which case no row gets a check icon.
     */
    public BankAccountType selectedAccountType;

    /**
     * Row holder that looks up the title, check icon and container once per inflated row; the
     * shared click listener is attached to the container, so the listener finds the row's data in
     * the container's tag.
     */
    public static class AccountTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView checkIcon;
        public LinearLayout container;

        public AccountTypeViewHolder(View itemView,
                                     View.OnClickListener listener) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_account_type);
            checkIcon = itemView.findViewById(R.id.img_check);
            container = itemView.findViewById(R.id.ln_account_type);
            container.setOnClickListener(listener);
        }
    }

    /**
     * Captures the selected type at construction, so a later change to the fragment's field does
     * not move the check mark until a new adapter is built.
     */
    public class AccountTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public List<BankAccountType> items;
        public Context context;
        public View.OnClickListener itemClickListener;
        public BankAccountType selectedAccountType;

        public AccountTypeAdapter(Context context,
                                  List<BankAccountType> items,
                                  BankAccountType selectedAccountType,
                                  View.OnClickListener itemClickListener) {
            this.context = context;
            this.items = items;
            this.itemClickListener = itemClickListener;
            this.selectedAccountType = selectedAccountType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.account_type_item, parent, false);
            return new AccountTypeViewHolder(v, itemClickListener);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AccountTypeViewHolder viewHolder = (AccountTypeViewHolder) holder;
            BankAccountType accountType = items.get(position);
            // Rows match the selection by objectId, not by object identity, because the
            // unparcelled selection and the queried rows are different instances; for example a
            // selection with id "x" checks the row whose id is "x".
            if (selectedAccountType != null && TextUtils.equals(selectedAccountType.getObjectId(), accountType.getObjectId())) {
                viewHolder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkIcon.setVisibility(View.GONE);
            }
            viewHolder.title.setText(accountType.getType());
            // Rebinding a recycled holder overwrites the tag, so a tap always reports the type
            // currently shown in that row.
            viewHolder.container.setTag(accountType);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_account_type, container, false);

        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ParseQuery<BankAccountType> query = ParseQuery.getQuery(BankAccountType.class);
        query.findInBackground(new FindCallback<BankAccountType>() {
            @Override
            public void done(List<BankAccountType> objects, ParseException e) {
                // Hidden before the error check so the progress indicator clears on success and on
                // failure alike.
                ViewUtils.setProgressVisible(rootView, false);
                if (e == null) {
                    // The adapter is built only on success; on failure the list stays without an
                    // adapter and only the error is shown.
                    AccountTypeAdapter adapter = new AccountTypeAdapter(getContext(),
                            objects, selectedAccountType, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(getActivity(), BankInfoActivity.class);
                            // CLEAR_TOP finishes the activities above an existing BankInfoActivity
                            // in the task, this list included, so picking a type does not grow the
                            // back stack.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Sent under the same key that onCreate reads, so the chosen type can
                            // be passed back into this screen as its selection later.
                            intent.putExtra("EXTRA_ACCOUNT_TYPE", (BankAccountType) view.getTag());
                            startActivity(intent);
                        }
                    });
                    mRecyclerView.setAdapter(adapter);
                } else {
                    showError(e);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here; a missing key leaves selectedAccountType null.
        selectedAccountType = getArguments().getParcelable("EXTRA_ACCOUNT_TYPE");
    }

}

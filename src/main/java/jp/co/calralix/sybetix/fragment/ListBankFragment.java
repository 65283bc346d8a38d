/*
 * Lists commonly chosen banks fetched through CloudApi.getBankFamousList and returns the tapped
 * bank to BankInfoActivity. Some rows carry String tags and open further bank lists in
 * CustomActivity instead. onCreate restores the current selection, and onViewCreated sets up the
 * RecyclerView and requests the list. The callback converts each returned map into a
 * SerializableTwoStringsB. It then hands the converted list to BankListAdapter with two click
 * listeners: one for String-tagged rows and one for bank rows.
 */
package jp.co.calralix.sybetix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.calralix.sybetix.activity.BankInfoActivity;
import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.sybetix.app.android.R;

import app.ui.booking.BaseFragment;
import app.booking.data.CloudApi;
import app.booking.data.SerializableTwoStringsB;
import app.util2.ViewUtils;
import app.ui.list.BankListAdapter;

public class ListBankFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;
    public View rootView;
    /**
     * Null unless the arguments hold "extra_bank_name"; it goes to the adapter and is forwarded to
     * every screen this fragment opens.
     */
    public SerializableTwoStringsB selectedBank;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presence is checked with get before casting; getArguments() must be non-null.
        if (getArguments().get("extra_bank_name") != null) {
            selectedBank = (SerializableTwoStringsB) getArguments().getSerializable("extra_bank_name");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list_bank, container, false);

        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);

        CloudApi.getBankFamousList(new FunctionCallback<ArrayList<HashMap<String, String>>>() {
            @Override
            public void done(ArrayList<HashMap<String, String>> object, ParseException e) {
                // Cleared first so the progress indicator disappears whatever the outcome.
                ViewUtils.setProgressVisible(rootView, false);
                if (e == null) {
                    // An empty result installs no adapter and shows no error, leaving the list
                    // blank.
                    if (!object.isEmpty()) {
                        // show list
                        ArrayList<SerializableTwoStringsB> arrSB = new ArrayList<>();
                        for (HashMap<String, String> item : object) {
                            SerializableTwoStringsB tsb = new SerializableTwoStringsB();
                            // value2 holds the id and value1 the display name; for example
                            // {"objectId": "b1", "bankName": "bank name"} becomes value1 "bank
                            // name", value2 "b1".
                            tsb.value2 = item.get("objectId");
                            tsb.value1 = item.get("bankName");
                            arrSB.add(tsb);
                        }
                        BankListAdapter adapter = new BankListAdapter(getContext(), selectedBank, arrSB, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The tag must be a non-null String here. "A-Z" opens
                                // LIST_OTHER_BANK with the tag under "extra_hiragara_character".
                                // Any other string opens LIST_HIRAGANA with it under
                                // "extra_hiragara_prefix".
                                if (view.getTag().equals("A-Z")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("extra_hiragara_character", (String)view.getTag());
                                    // The selection is forwarded only when present, so the next
                                    // screen receives the current choice too.
                                    if (selectedBank != null) {
                                        bundle.putSerializable("extra_bank_name", selectedBank);
                                    }
                                    CustomActivity.startScreen(getMainActivity(), CustomActivity.ScreenType.LIST_OTHER_BANK, bundle);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("extra_hiragara_prefix", (String)view.getTag());
                                    if (selectedBank != null) {
                                        bundle.putSerializable("extra_bank_name", selectedBank);
                                    }
                                    CustomActivity.startScreen(getMainActivity(), CustomActivity.ScreenType.LIST_HIRAGANA, bundle);
                                }
                            }
                        }, new View.OnClickListener() {
                                @Override
                                        public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), BankInfoActivity.class);
                                // CLEAR_TOP finishes the screens above an existing
                                // BankInfoActivity, so the chosen bank is delivered without
                                // growing the back stack.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // Uses the same key that onCreate reads, so the pair can be passed
                                // back in as this screen's selection.
                                intent.putExtra("extra_bank_name", (SerializableTwoStringsB)view.getTag());
                                startActivity(intent);
                            }
                        });
                        mRecyclerView.setAdapter(adapter);
                    }
                } else {
                    showError(e);
                }
            }
        });
    }
}

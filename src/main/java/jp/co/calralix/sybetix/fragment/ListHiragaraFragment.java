/*
 * Shows the characters of one kana row as a vertical list and, when one is tapped, opens the
 * other-bank list screen for that character. onCreate reads the row label and an optional bank
 * object from the fragment arguments. onCreateView maps the label to its characters, builds a
 * HiragaraAdapter, and attaches it to the bound RecyclerView. Each bound row stores its character
 * as both text and tag, and the single shared click listener reads the tag to learn which
 * character was tapped. The bank object is only passed through to the next screen.
 */
package jp.co.calralix.sybetix.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Arrays;
import java.util.List;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.sybetix.app.android.R;

import app.booking.data.SerializableTwoStringsB;
import app.ui.booking.BaseFragment;

public class ListHiragaraFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    public RecyclerView mRecyclerView;

    public String hiragaraPrefix;
    public SerializableTwoStringsB bank;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be present; both values are read once, before the view exists.
        hiragaraPrefix = getArguments().getString("extra_hiragara_prefix");
        // The bank extra is optional. When it is absent, bank stays null and the click handler
        // leaves it out of the next screen's bundle.
        if (getArguments().get("extra_bank_name") != null) {
            bank = (SerializableTwoStringsB) getArguments().getSerializable("extra_bank_name");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_hiragara, container, false);
        ButterKnife.bind(this, rootView);

        List<String> items = null;

        // The characters are chosen by an exact string match against one of ten row labels. For
        // example, "か行" yields five entries, so the list shows five rows.
        if (TextUtils.equals(hiragaraPrefix, "あ行")) {
            items = Arrays.asList("あ", "い", "う", "え", "お");
        } else if (TextUtils.equals(hiragaraPrefix, "か行")) {
            items = Arrays.asList("か", "き", "く", "け", "こ");
        } else if (TextUtils.equals(hiragaraPrefix, "さ行")) {
            items = Arrays.asList("さ", "し", "す", "せ", "そ");
        } else if (TextUtils.equals(hiragaraPrefix, "た行")) {
            items = Arrays.asList("た", "ち", "つ", "て", "と");
        } else if (TextUtils.equals(hiragaraPrefix, "な行")) {
            items = Arrays.asList("な", "に", "ぬ", "ね", "の");
        } else if (TextUtils.equals(hiragaraPrefix, "は行")) {
            items = Arrays.asList("は", "ひ", "ふ", "へ", "ほ");
        } else if (TextUtils.equals(hiragaraPrefix, "ま行")) {
            items = Arrays.asList("ま", "み", "む", "め", "も");
        } else if (TextUtils.equals(hiragaraPrefix, "や行")) {
            // This row and the next are shorter, with three characters and one character, so the
            // list length follows the row rather than a fixed five.
            items = Arrays.asList("や", "ゆ", "よ");
        } else if (TextUtils.equals(hiragaraPrefix, "ら行")) {
            items = Arrays.asList("ら", "り", "る", "れ", "ろ");
        } else if (TextUtils.equals(hiragaraPrefix, "わ行")) {
            items = Arrays.asList("わ");
        }

        HiragaraAdapter customSpinnerAdapter = new HiragaraAdapter(getContext(), items, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The tag set in onBindViewHolder is that row's character, so this cast reads back
                // a String.
                bundle.putString("extra_hiragara_character", (String) v.getTag());
                if (bank != null) {
                    bundle.putSerializable("extra_bank_name", bank);
                }
                // The character, and the bank when present, travel in the bundle to the screen
                // that the hosting main activity starts.
                CustomActivity.startScreen(ListHiragaraFragment.this.getMainActivity(), CustomActivity.ScreenType.LIST_OTHER_BANK, bundle);
            }
        });

        // Fixed size is set because the character list never changes after the adapter is created.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(customSpinnerAdapter);

        return rootView;
    }

    /**
     * Inner adapter over a fixed character list; every view holder it creates shares the one click
     * listener passed in.
     */
    public class HiragaraAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<String> characters;
        public View.OnClickListener clickListener;

        public HiragaraAdapter(Context context, List<String> characters, View.OnClickListener clickListener) {
            this.context = context;
            this.characters = characters;
            this.clickListener = clickListener;
        }

        @Override
        public int getItemCount() {
            return characters.size();
        }

        /**
         * Writes the character as both display text and tag. The click listener reads only the
         * tag, so the two must stay in step.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((HiragaraViewHolder) holder).characterView.setText(characters.get(position));
            ((HiragaraViewHolder) holder).characterView.setTag(characters.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_hiragara_item, parent, false);
            return new HiragaraViewHolder(view, clickListener);
        }
    }

    /**
     * Finds the character TextView once and attaches the shared listener to it, not to the item
     * root.
     */
    public static class HiragaraViewHolder extends RecyclerView.ViewHolder {
        public TextView characterView;

        public HiragaraViewHolder(View view, View.OnClickListener clickListener) {
            super(view);
            characterView = view.findViewById(R.id.tv_hiragara);
            characterView.setOnClickListener(clickListener);
        }
    }
}

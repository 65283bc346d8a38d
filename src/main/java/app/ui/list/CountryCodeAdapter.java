package app.ui.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.data.model.BindingViewHolder;
import app.ui.binding2.ItemCountryCodeBinding;
import jp.co.calralix.sybetix.model.gson.CountryCode;

/**
 * Country code list of CountryPickerFragment: one item_country_code row per code, and a
 * tap on a row reports that code to the listener.
 */
public final class CountryCodeAdapter extends BaseListAdapter<CountryCode> {

    public interface OnCountryCodeSelectedListener {
        void onCountryCodeSelected(CountryCode countryCode);
    }

    public final OnCountryCodeSelectedListener listener;

    public CountryCodeAdapter(Context context, ArrayList<CountryCode> items, RecyclerView.LayoutManager layoutManager,
                              OnCountryCodeSelectedListener listener) {
        super(context, items, layoutManager);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(ViewGroup parent) {
        return new BindingViewHolder<>(ItemCountryCodeBinding.inflate(inflater, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        ItemCountryCodeBinding binding = ((BindingViewHolder<ItemCountryCodeBinding>) holder).binding;
        CountryCode countryCode = getItem(position);
        binding.setCountry(countryCode);
        binding.setClickListener(v -> listener.onCountryCodeSelected(countryCode));
        binding.executePendingBindings();
    }
}

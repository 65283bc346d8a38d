package app.ixtetia.bindings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import app.data.model.BindingFragment;
import app.search.keyword.SearchIxtetiaByKeywordFragment;
import app.ui.binding2.FragmentSearchIxtetiaBinding;
import jp.sybetix.app.android.R;

/**
 * The ixtetia search screen of CustomActivity (SEARCH_IXTETIA): fragment_search_ixtetia with the keyword
 * panel (SearchIxtetiaByKeywordFragment) as a hidden child in fl_search_result that opens while the
 * search field is in use.
 * Opened by CustomActivity (with CheckedSetter and EmptyTextWatcher) and built from the pieces of this
 * package (SearchIxtetiaBindingInflater, EmptyModelFactory, FragmentProvider,
 * ViewModelStoreProvider, ListViewModelFactory -> AreaSelectionViewModel).
 */
public final class SearchFragment extends BindingFragment<FragmentSearchIxtetiaBinding> {

    /** Set by EmptyTextWatcher whenever the search field is emptied. */
    public boolean keywordTrackPending;

    private final Lazy<SearchIxtetiaByKeywordFragment> keywordFragment = LazyKt.lazy(EmptyModelFactory.INSTANCE);

    private final Lazy<AreaSelectionViewModel> searchViewModel;

    public SearchFragment() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        this.searchViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(AreaSelectionViewModel.class),
                new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras,
                ListViewModelFactory.INSTANCE);
    }

    /** Body of the ButterKnife setter CheckedSetter: marks the view selected or not. */
    public static void applySelected(View view, Boolean selected, int index) {
        view.setSelected(selected);
    }

    public SearchIxtetiaByKeywordFragment getKeywordFragment() {
        return keywordFragment.getValue();
    }

    public AreaSelectionViewModel getSearchViewModel() {
        return searchViewModel.getValue();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentSearchIxtetiaBinding> getBindingInflater() {
        return SearchIxtetiaBindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(@NonNull FragmentSearchIxtetiaBinding binding) {
        binding.setSearchFilter(getSearchViewModel());
        if (!getKeywordFragment().isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_search_result, getKeywordFragment())
                    .hide(getKeywordFragment())
                    .commitAllowingStateLoss();
        }
        // The keyword panel reports each hide/show under its result key (see its onHiddenChanged).
        getChildFragmentManager().setFragmentResultListener("extra_search_keyword_result", getViewLifecycleOwner(),
                (requestKey, result) -> {
                    if (result.containsKey("extra_search_keyword_visible")) {
                        getSearchViewModel().keywordVisible.setValue(result.getBoolean("extra_search_keyword_visible"));
                    }
                });
        binding.searchInput.addTextChangedListener(new EmptyTextWatcher(this));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                binding.clearIcon.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
                if (getKeywordFragment().isVisible()) {
                    if (keyword.isEmpty()) {
                        getKeywordFragment().resetSearch();
                    } else {
                        getKeywordFragment().searchKeyword(keyword, true);
                    }
                }
            }
        });
        // Focusing the field opens the keyword panel; back (CustomActivity) or the cancel text closes it.
        binding.searchInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !getKeywordFragment().isVisible()) {
                binding.titleText.setVisibility(View.VISIBLE);
                getChildFragmentManager().beginTransaction().show(getKeywordFragment()).commitAllowingStateLoss();
            }
        });
        binding.titleText.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.clearIcon.setOnClickListener(v -> binding.searchInput.setText(""));
    }
}

package app.search.keyword;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding2.SearchIxtetiaBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to SearchIxtetiaBinding.inflate, used as the fragment's bindingInflater. The
 * three arguments are passed through unchanged.
 */
public final class SearchIxtetiaByKeywordBindingFactory extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, SearchIxtetiaBinding> {
   public static final SearchIxtetiaByKeywordBindingFactory INSTANCE = new SearchIxtetiaByKeywordBindingFactory();

   public SearchIxtetiaByKeywordBindingFactory() {
      super(3, SearchIxtetiaBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentSearchIxtetiaByKeywordBinding;", 0);
   }

   @Override
   public SearchIxtetiaBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
      return SearchIxtetiaBinding.inflate(layoutInflater, viewGroup, attachToParent);
   }
}

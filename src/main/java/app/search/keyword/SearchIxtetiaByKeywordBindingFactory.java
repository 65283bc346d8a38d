/*
 * Wraps a static inflate method in Kotlin's three-argument function type, so it can be stored as a
 * value and called generically.
 */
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
public final class SearchIxtetiaByKeywordBindingFactory extends FunctionReferenceImpl implements Function3 {
   public static final SearchIxtetiaByKeywordBindingFactory INSTANCE = new SearchIxtetiaByKeywordBindingFactory();

   public SearchIxtetiaByKeywordBindingFactory() {
      // Arity 3, the owner class, the method name and its JVM signature describe the referenced
      // method to Kotlin reflection; the trailing 0 is the flags argument.
      super(3, SearchIxtetiaBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentSearchIxtetiaByKeywordBinding;", 0);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
     // Erased entry point: each argument is cast and handed to the typed overload, so an argument
     // of the wrong type fails with ClassCastException.
     return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
   }

   public SearchIxtetiaBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
      return SearchIxtetiaBinding.inflate(layoutInflater, viewGroup, attachToParent);
   }
}

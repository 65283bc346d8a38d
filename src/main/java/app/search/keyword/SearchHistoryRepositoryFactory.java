/*
 * Zero-argument function that builds the view model factory: each call creates an AppComponent and
 * passes the current value of its searchRepository to a new SearchViewModelFactory, and the
 * fragment uses INSTANCE as that factory producer.
 */
package app.search.keyword;

import app.di.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchHistoryRepositoryFactory extends Lambda<SearchViewModelFactory> implements Function0<SearchViewModelFactory> {
   public SearchHistoryRepositoryFactory() {
      super(0);
   }

   @Override
   public SearchViewModelFactory invoke() {
      AppComponent component = (AppComponent) AppComponent.create();
      return new SearchViewModelFactory(component.searchRepository.get());
   }

   public static final SearchHistoryRepositoryFactory INSTANCE = new SearchHistoryRepositoryFactory();
}

package app.ixtetia.bindings

import app.search.keyword.SearchIxtetiaByKeywordFragment

/**
 * Each invocation creates a new SearchIxtetiaByKeywordFragment; no instance is reused.
 */
object EmptyModelFactory : Function0<SearchIxtetiaByKeywordFragment> by ::SearchIxtetiaByKeywordFragment

/*
 * Forwards a list's page request to IxtetiaSearchFragment.loadIxtetiaSearch, using the reported
 * position as the page and asking for one more item than pageSize, e.g. 20 becomes 21.
 */
package app.ixtetia.home;

import app.ui.list.ResultCallback;

public final class IxtetiaPageCallback implements ResultCallback {

    public final IxtetiaSearchFragment fragment;

    public IxtetiaPageCallback(IxtetiaSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int position, String ixtetiaId, int pageSize) {
        int page = position;
        IxtetiaSearchFragment.loadIxtetiaSearch(fragment, ixtetiaId, page, pageSize + 1);
    }
}

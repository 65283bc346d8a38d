/*
 * Holds the paging and filter settings for one request of a post list: page, limit, post action
 * filter, statistic period and sort order. Only page can change after construction. equals and
 * hashCode cover all five fields, so a change to page changes both.
 */
package app.booking.data;

import java.io.Serializable;

import app.type.PostAction;
import app.type.SortOrder;
import kotlin.jvm.internal.Intrinsics;
import jp.co.calralix.sybetix.model.gson.insight.PostStatisticPeriod;

public final class FilterDesignInfinityPostParam implements Serializable {
    /**
     * Not final, so page can be advanced in place. Changing it while the object sits in a
     * hash-based collection leaves it filed under a stale hash.
     */
    public int page;
    public final int limit;
    public final PostAction filterType;
    public final PostStatisticPeriod filterPeriod;
    public final SortOrder orderOption;

    public FilterDesignInfinityPostParam(int page, int limit, PostAction filterType, PostStatisticPeriod filterPeriod, SortOrder orderOption) {
        // Each of the three object fields is checked here and a null throws at once, which lets
        // hashCode call their hashCode without null checks.
        Intrinsics.checkNotNullParameter(filterType, "filterType");
        Intrinsics.checkNotNullParameter(filterPeriod, "filterPeriod");
        Intrinsics.checkNotNullParameter(orderOption, "orderOption");
        this.page = page;
        this.limit = limit;
        this.filterType = filterType;
        this.filterPeriod = filterPeriod;
        this.orderOption = orderOption;
    }

    @Override
    public String toString() {
        return new StringBuilder("FilterDesignInfinityPostParam(page=").append(this.page).append(", limit=").append(this.limit).append(", filterType=").append(this.filterType).append(", filterPeriod=").append(this.filterPeriod).append(", orderOption=").append(this.orderOption).append(')').toString();
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain: page 2 and limit 20 give (2*31+20)*31 = 2542 before
        // the three object hashes are mixed in.
        int result = (this.page * 31 + this.limit) * 31;
        result = (this.filterType.hashCode() + result) * 31;
        result = (this.filterPeriod.hashCode() + result) * 31;
        return this.orderOption.hashCode() + result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FilterDesignInfinityPostParam)) {
            return false;
        } else {
            FilterDesignInfinityPostParam other = (FilterDesignInfinityPostParam) o;
            if (this.page != other.page) {
                return false;
            } else if (this.limit != other.limit) {
                return false;
            } else if (this.filterType != other.filterType) {
                return false;
            } else if (!Intrinsics.areEqual(this.filterPeriod, other.filterPeriod)) {
                return false;
            } else {
                return this.orderOption == other.orderOption;
            }
        }
    }
}

package com.belredex.allysian.domain.model;

import com.belredex.allysian.data.api.models.badge.BadgeEntity;

import java.util.List;


/**
 * A page of one badge section; next is the next page's address, null on the last page.
 */
public class BadgeSection {

    private final int count;
    private final String next;
    private final String previous;
    private final List<BadgeEntity> result;

    public BadgeSection(int count, String next, String previous, List<BadgeEntity> result) {
        this.count = count;
        this.next = next;
        this.previous = previous;
        this.result = result;
    }

    public String getNext() {
        return next;
    }

    public List<BadgeEntity> getResult() {
        return result;
    }
}

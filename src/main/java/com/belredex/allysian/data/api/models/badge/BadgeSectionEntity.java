/*
 * One page of badges: total count, next and previous strings, results.
 */
package com.belredex.allysian.data.api.models.badge;

import java.util.List;

public class BadgeSectionEntity {
    public int count;
    public String next;
    public String previous;
    public List<BadgeEntity> results;
}

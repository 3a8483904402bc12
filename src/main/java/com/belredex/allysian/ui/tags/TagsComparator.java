/*
 * Orders tags by their group's order, ascending. If either tag has no group, the comparator
 * reports the two as equal.
 */
package com.belredex.allysian.ui.tags;

import com.belredex.allysian.data.database.homedata.Tags;

import java.util.Comparator;

class TagsComparator implements Comparator<Tags> {
    @Override
    public int compare(Tags tag1, Tags tag2) {
        if (tag1.tag_group != null && tag2.tag_group != null) {
            // Example: tag1 has order 3 and tag2 has order 1, so the result is 1 and tag1 sorts
            // after tag2.
            return tag2.tag_group.order == tag1.tag_group.order ? 0 : tag2.tag_group.order < tag1.tag_group.order ? 1 : -1;
        }
        return 0;
    }
}

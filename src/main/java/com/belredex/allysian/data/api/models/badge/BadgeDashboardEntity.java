/*
 * Splits badge categories into achievement, training and prize lists; Results is @Parcel too, so
 * Parceler can wrap the nested object.
 */
package com.belredex.allysian.data.api.models.badge;

import org.parceler.Parcel;

import java.util.List;

@Parcel
public class BadgeDashboardEntity {

    public Results results;

    @Parcel
    public static class Results {
        public List<BadgeCategoryEntity> achievement;
        public List<BadgeCategoryEntity> training;
        public List<BadgeCategoryEntity> prize;
    }
}

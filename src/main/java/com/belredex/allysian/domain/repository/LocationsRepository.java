/*
 * Declares the location calls as RxJava 1 Observables, mostly keyed by the acting user's id.
 * sendStatistic takes a profile id instead.
 */
package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.Location;
import com.belredex.allysian.data.api.models.LocationPlaceResponse;
import com.belredex.allysian.data.api.models.LocationsFilter;
import com.belredex.allysian.data.api.models.LocationsPlace;
import java.util.ArrayList;
import rx.Observable;

/**
 * Locations, favorites and places.
 */
public interface LocationsRepository {

    /**
     * Coordinates, distance and the category and tag id lists all travel as strings, and only
     * sort_by is an int. getFavoriteLocations takes the same parameters.
     */
    Observable<ArrayList<Location>> getLocations(String userId, String categoryIds, String distance, String tagsIds, int sort_by, String lat, String lng);

    Observable<ArrayList<Location>> getFavoriteLocations(String userId, String categoryIds, String distance, String tagsIds, int sort_by, String lat, String lng);

    Observable<LocationsFilter> getLocationsFilters(String userId);

    /**
     * Favorites are set and deleted with the same user, profile and place ids.
     */
    Observable<Void> setLocationsFavorites(String userId, int profileId, String placeId);

    Observable<Void> deleteLocationsFavorites(String userId, int profileId, String placeId);

    Observable<ArrayList<LocationsPlace>> searchLocations(String userId, String query, String loc);

    Observable<ArrayList<LocationPlaceResponse>> getPlaces(String userId, String source);

    /**
     * Emits one LocationPlaceResponse, where getPlaces emits a list of them.
     */
    Observable<LocationPlaceResponse> setPlace(String userId, String location, String source);

    Observable<Void> sendStatistic(int profileId, String source, String search, String name, String locationId);
}

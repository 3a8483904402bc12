/*
 * Forwards location, favorite, place and statistic calls to ServerAPI one to one, returning each
 * Observable untouched. The list calls take their filters as ready-made strings, so formatting
 * category ids, tag ids, distance and coordinates is left to the caller.
 */
package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.Location;
import com.belredex.allysian.data.api.models.LocationPlaceResponse;
import com.belredex.allysian.data.api.models.LocationsFilter;
import com.belredex.allysian.data.api.models.LocationsPlace;
import com.belredex.allysian.domain.repository.LocationsRepository;

import java.util.ArrayList;

import rx.Observable;

public class LocationsDataRepository implements LocationsRepository {
    /**
     * Only state; set once in the constructor.
     */
    private ServerAPI serverAPI;

    public LocationsDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<ArrayList<Location>> getLocations(String userId, String categoryIds, String distance, String tagsIds, int sort_by, String lat, String lng) {
        // Nearby and favorite lists share one parameter set: category ids, distance, tag ids, an
        // int sort_by, and lat and lng as strings.
        return serverAPI.getLocations(userId, categoryIds, distance, tagsIds, sort_by, lat, lng);
    }

    @Override
    public Observable<ArrayList<Location>> getFavoriteLocations(String userId, String categoryIds, String distance, String tagsIds, int sort_by, String lat, String lng) {
        return serverAPI.getFavoriteLocations(userId, categoryIds, distance, tagsIds, sort_by, lat, lng);
    }

    @Override
    public Observable<LocationsFilter> getLocationsFilters(String userId) {
        return serverAPI.getLocationsFilters(userId);
    }

    @Override
    public Observable<Void> setLocationsFavorites(String userId, int profileId, String placeId) {
        // Favorites are keyed by profileId and placeId as well as userId; adding and removing both
        // resolve to Void.
        return serverAPI.setLocationsFavorites(userId, profileId, placeId);
    }

    @Override
    public Observable<Void> deleteLocationsFavorites(String userId, int profileId, String placeId) {
        return serverAPI.deleteLocationsFavorites(userId, profileId, placeId);
    }

    @Override
    public Observable<ArrayList<LocationsPlace>> searchLocations(String userId, String query, String loc) {
        // loc is forwarded as a string alongside the free-text query.
        return serverAPI.searchLocations(userId, query, loc);
    }

    @Override
    public Observable<ArrayList<LocationPlaceResponse>> getPlaces(String userId, String source) {
        // Places are read and written per source value; setPlace resolves to the one saved place,
        // and getPlaces to a list.
        return serverAPI.getPlaces(userId, source);
    }

    @Override
    public Observable<LocationPlaceResponse> setPlace(String userId, String location, String source) {
        return serverAPI.setPlace(userId, location, source);
    }

    @Override
    public Observable<Void> sendStatistic(int profileId, String source, String search, String name, String locationId) {
        // This call sends no userId; the statistic is keyed by profileId, with source, search,
        // name and locationId passed as given.
        return serverAPI.sendStatistic(profileId, source, search, name, locationId);
    }

}

package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.Location;
import com.belredex.allysian.data.api.models.LocationPlaceResponse;
import com.belredex.allysian.data.api.models.LocationsFilter;
import com.belredex.allysian.data.api.models.LocationsPlace;
import com.belredex.allysian.domain.repository.LocationsRepository;

import java.util.ArrayList;

import rx.Observable;

/**
 * Pass-through to ServerAPI for locations, favorites and places.
 */
public class LocationsDataRepository implements LocationsRepository {
    private ServerAPI serverAPI;

    public LocationsDataRepository(ServerAPI serverAPI) {
        this.serverAPI = serverAPI;
    }

    /**
     * sort_by is an int and lat and lng are strings. All of them are forwarded unparsed, in the
     * order ServerAPI expects.
     */
    @Override
    public Observable<ArrayList<Location>> getLocations(String highline, String categoryIds, String distance, String tagsIds, int sort_by, String lat, String lng) {
        return serverAPI.getLocations(highline, categoryIds, distance, tagsIds, sort_by, lat, lng);
    }

    @Override
    public Observable<ArrayList<Location>> getFavoriteLocations(String highline, String categoryIds, String distance, String tagsIds, int sort_by, String lat, String lng) {
        return serverAPI.getFavoriteLocations(highline, categoryIds, distance, tagsIds, sort_by, lat, lng);
    }

    @Override
    public Observable<LocationsFilter> getLocationsFilters(String highline) {
        return serverAPI.getLocationsFilters(highline);
    }

    /**
     * Adding and removing a favorite both key on the same profileId and placeId pair.
     */
    @Override
    public Observable<Void> setLocationsFavorites(String highline, int profileId, String placeId) {
        return serverAPI.setLocationsFavorites(highline, profileId, placeId);
    }

    @Override
    public Observable<Void> deleteLocationsFavorites(String highline, int profileId, String placeId) {
        return serverAPI.deleteLocationsFavorites(highline, profileId, placeId);
    }

    @Override
    public Observable<ArrayList<LocationsPlace>> searchLocations(String highline, String query, String loc) {
        return serverAPI.searchLocations(highline, query, loc);
    }

    /**
     * The place calls below take a channelId instead of highline.
     */
    @Override
    public Observable<ArrayList<LocationPlaceResponse>> getPlaces(String channelId, String query) {
        return serverAPI.getPlaces(channelId, query);
    }

    @Override
    public Observable<LocationPlaceResponse> setPlace(String channelId, String location, String source) {
        return serverAPI.setPlace(channelId, location, source);
    }

    /**
     * The statistic is sent per profileId with the source, search, name and locationId strings
     * passed unchanged.
     */
    @Override
    public Observable<Void> sendStatistic(int profileId, String source, String search, String name, String locationId) {
        return serverAPI.sendStatistic(profileId, source, search, name, locationId);
    }

}

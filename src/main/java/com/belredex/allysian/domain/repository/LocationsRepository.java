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

    Observable<ArrayList<Location>> getLocations(String highline, String categoryIds, String distance, String tagsIds, int sort_by, String lat, String lng);

    Observable<ArrayList<Location>> getFavoriteLocations(String highline, String categoryIds, String distance, String tagsIds, int sort_by, String lat, String lng);

    Observable<LocationsFilter> getLocationsFilters(String highline);

    Observable<Void> setLocationsFavorites(String highline, int profileId, String placeId);

    Observable<Void> deleteLocationsFavorites(String highline, int profileId, String placeId);

    Observable<ArrayList<LocationsPlace>> searchLocations(String highline, String query, String loc);

    Observable<ArrayList<LocationPlaceResponse>> getPlaces(String channelId, String query);

    Observable<LocationPlaceResponse> setPlace(String channelId, String location, String source);

    Observable<Void> sendStatistic(int profileId, String source, String search, String name, String locationId);
}

/*
 * Drives the locations screen. It reads the device position and turns it into an address. It also
 * loads nearby locations, favourites, category filters and place suggestions through
 * LocationsRepository, and hands each result to the View. Every repository method follows the same
 * pattern: subscribe on the io scheduler, observe on the main thread, add the subscription to
 * subscriptions, and send success or failure to View callbacks. Finding the position runs
 * getCurrentLocation, then the tracker callback, then getAddressLocation, which ends in
 * showCurrentLocation. Marking or unmarking a favourite also sends an analytics event once the
 * call succeeds.
 */
package com.belredex.allysian.ui.locations;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.belredex.allysian.R;
import com.belredex.allysian.data.api.client.ProductFactory;
import com.belredex.allysian.data.api.models.Location;
import com.belredex.allysian.data.api.models.LocationPlaceResponse;
import com.belredex.allysian.data.api.models.LocationsFilter;
import com.belredex.allysian.data.api.models.LocationsPlace;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.data.enums.LocationsStatisticAction;
import com.belredex.allysian.data.enums.LocationsStatisticType;
import com.belredex.allysian.domain.repository.LocationsRepository;
import com.belredex.allysian.altazo.AltazoManager;
import com.belredex.allysian.ui.base.MvpView;
import com.belredex.allysian.ui.base.Presenter;
import com.belredex.allysian.utils.GPSTracker;
import com.belredex.allysian.utils.listener.ListenerUpdateWL;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationsPresenter extends Presenter<LocationsPresenter.View> {

    private Context context;
    private LocationsRepository locationsRepository;
    /**
     * Holds the tracker created by the latest getCurrentLocation call; each call replaces it.
     */
    private GPSTracker gps;

    /**
     * Both are resolved once in the constructor. userId goes with every repository call except
     * sendStatistic, and tenant only with getPlaces and setPlace.
     */
    private String userId, tenant;

    /**
     * Callbacks that come from request results reach the view on the main thread through
     * observeOn.
     */
    interface View extends MvpView, ListenerUpdateWL {
        void showLoadingUi();

        void hideLoadingUi();

        void showErrorUi();

        void showCurrentLocation(String latitude, String longtitude, String location);

        void showLocations(ArrayList<Location> locations);

        void showFilters(LocationsFilter locationsFilter);

        void showPlaces(ArrayList<LocationsPlace> places);

        void showSavedPlaces(ArrayList<LocationPlaceResponse> savedPlaces);

        void showPlace(LocationPlaceResponse place);

        void showIsFavorites(boolean isFavorite);
    }

    LocationsPresenter(LocationsRepository locationsRepository, Context context) {
        this.context = context;
        this.locationsRepository = locationsRepository;

        UserDBEntity user = UserDBEntity.get();
        // With no stored user the id falls back to an empty string rather than null.
        userId = user == null ? "" : user.user_id;
        tenant = ProductFactory.getInstance(context).getTenantName();
    }

    public void getCurrentLocation() {
        View view = view();
        // Without an attached view nothing is requested, because the tracker is built from the
        // view's context.
        if (view != null) {
            GPSTracker tracker = new GPSTracker(view.getContext());
            gps = tracker;

            // On the first callback the request is cancelled, and only then are the coordinates
            // read, turned into strings and passed to getAddressLocation.
            tracker.requestLocation(() -> {
                tracker.cancelRequest();

                double latitude = tracker.getLatitude();
                double longitude = tracker.getLongitude();

                getAddressLocation(String.valueOf(latitude), String.valueOf(longitude));
            });
        }
    }

    public void getAddressLocation(String latitude, String longitude) {
        View view = view();
        if (view == null) {
            return;
        }

        Geocoder gcd = new Geocoder(view.getContext(), Locale.getDefault());
        try {
            // Asks for at most one address. The catch handles several failures the same way: an
            // empty result (get(0) throws), coordinates that don't parse, and geocoder I/O errors.
            List<Address> addresses = gcd.getFromLocation(Double.valueOf(latitude), Double.valueOf(longitude), 1);
            view.showCurrentLocation(latitude, longitude, addresses.get(0).getAddressLine(0));
        } catch (Exception e) {
            // On any failure the coordinates are still shown, with the location_not_found text in
            // place of an address, and the loading UI is dismissed.
            view.showCurrentLocation(latitude, longitude, view.getContext().getString(R.string.location_not_found));
            view.hideLoadingUi();
        }
    }

    public void searchLocation(String searchString) {
        // The view is read once here. The success and error lambdas use this captured reference
        // and null-check it, because no view may be attached when the call starts.
        View view = view();
        // A query needs at least two characters: "a" returns at once, while "ab" starts a search.
        if (searchString.isEmpty() || searchString.length() <= 1)
            return;
        subscriptions.add(locationsRepository.searchLocations(userId, searchString, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        places -> {
                            // The loading UI is hidden only when results arrive; this method does
                            // not show it itself.
                            if (view != null) {
                                view.hideLoadingUi();
                                view.showPlaces(places);
                            }
                        },
                        error -> {
                            if (view != null) view.showErrorUi();
                        })
        );

    }

    public void getPlaces() {
        View view = view();
        subscriptions.add(locationsRepository.getPlaces(userId, tenant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        places -> {
                            if (view != null) {
                                view.hideLoadingUi();
                                view.showSavedPlaces(places);
                            }
                        },
                        error -> {
                            if (view != null) view.showErrorUi();
                        })
        );

    }

    public void setPlace(String placeId) {
        // A null or empty id sends no request and leaves the view untouched.
        if (placeId == null || placeId.isEmpty())
            return;

        View view = view();
        subscriptions.add(locationsRepository.setPlace(userId, placeId, tenant)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        place -> {
                            if (view != null) {
                                view.hideLoadingUi();
                                view.showPlace(place);
                            }
                        },
                        error -> {
                            if (view != null) view.showErrorUi();
                        })
        );
    }

    void setFavorite(int locationId) {
        View view = view();
        // The loading UI is hidden only on success; an error calls showErrorUi and sends no
        // analytics.
        subscriptions.add(locationsRepository.setLocationsFavorites(userId, 0, String.valueOf(locationId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aVoid -> {
                            // The analytics event is sent even when no view is attached, but only
                            // after the repository call succeeds.
                            if (view != null) view.hideLoadingUi();
                            AltazoManager.getInstance().sendAnalytics("Usage", "Places", "Favorite");
                        },
                        error -> {
                            if (view != null) view.showErrorUi();
                        })
        );
    }

    void deleteFavorite(int locationId) {
        View view = view();
        subscriptions.add(locationsRepository.deleteLocationsFavorites(userId, 0, String.valueOf(locationId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aVoid -> {
                            if (view != null) view.hideLoadingUi();
                            // Mirrors setFavorite, with the Unfavorite analytics label.
                            AltazoManager.getInstance().sendAnalytics("Usage", "Places", "Unfavorite");
                        },
                        error -> {
                            if (view != null) view.showErrorUi();
                        })
        );
    }

    void getFavoritesForIcon(String latitude, String longitude) {
        View view = view();
        // Runs the favourites query with no category filter and reports only whether any result
        // came back. Errors lead to no view call at all.
        subscriptions.add(locationsRepository.getFavoriteLocations(userId, getCategoriesFilter(new ArrayList<>()), "10000", "", 0, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        favorites -> {
                            if (view != null) view.showIsFavorites(favorites.size() > 0);
                        },
                        error -> {
                        })
        );

    }

    /**
     * Convenience form with an empty category list and page 0.
     */
    void getFavoriteLocations(String latitude, String longitude) {
        getFavoriteLocations(latitude, longitude, new ArrayList<>(), 0);
    }

    void getFavoriteLocations(String latitude, String longitude, List<Integer> categories, int page) {
        View view = view();
        // The repository takes no page: every location within the radius comes back at once.
        subscriptions.add(locationsRepository.getFavoriteLocations(userId, getCategoriesFilter(categories), "10000", "", 0, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null) view.showLoadingUi();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        locations -> {
                            if (view != null) {
                                // An empty result is reported through showErrorUi rather than
                                // shown as an empty list. The loading UI is hidden only on the
                                // non-empty path.
                                if (locations.size() > 0) {
                                    view.hideLoadingUi();
                                    view.showLocations(locations);
                                } else {
                                    view.showErrorUi();
                                }
                            }
                        },
                        error -> {
                            if (view != null) view.showErrorUi();
                        })
        );
    }

    void getLocations(String latitude, String longitude) {
        getLocations(latitude, longitude, new ArrayList<>(), 0);
    }

    void getLocations(String latitude, String longitude, List<Integer> categories, int page) {
        View view = view();
        // Same radius and filter encoding as getFavoriteLocations.
        subscriptions.add(locationsRepository.getLocations(userId, getCategoriesFilter(categories), "10000", "", 0, latitude, longitude)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null) view.showLoadingUi();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        locations -> {
                            if (view != null) {
                                // Same empty-result rule as getFavoriteLocations: zero locations
                                // calls showErrorUi.
                                if (locations.size() > 0) {
                                    view.hideLoadingUi();
                                    view.showLocations(locations);
                                } else {
                                    view.showErrorUi();
                                }
                            }
                        },
                        error -> {
                            if (view != null) view.showErrorUi();
                        })
        );
    }

    /**
     * Joins the ids with commas and no spaces, e.g. [3, 7, 12] gives "3,7,12" and [5] gives "5". A
     * null or empty list gives an empty string.
     */
    private String getCategoriesFilter(List<Integer> list) {
        StringBuilder categories = new StringBuilder();

        if (list == null || list.size() == 0) {
            return categories.toString();
        } else {
            for (int i = 0; i < list.size(); i++) {
                categories.append(i == 0 ? "" : ",").append(list.get(i));
            }
        }

        return categories.toString();
    }

    void getFilters() {
        View view = view();
        // Loads the filter tree for the user; showFilters receives it right after hideLoadingUi.
        subscriptions.add(locationsRepository.getLocationsFilters(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (view != null) view.showLoadingUi();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        locationsFilter -> {
                            if (view != null) {
                                view.hideLoadingUi();
                                view.showFilters(locationsFilter);
                            }
                        },
                        error -> {
                            if (view != null) view.showErrorUi();
                        })
        );
    }

    void sendStatistic(int contentId, LocationsStatisticType type, LocationsStatisticAction action) {
        View view = view();
        // Fire-and-forget. Success does nothing, and an error is only logged, and only when a view
        // is attached. type and action are sent by their toString values.
        subscriptions.add(locationsRepository.sendStatistic(0, type.toString(), "", action.toString(), String.valueOf(contentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aVoid -> {
                        },
                        error -> {
                            if (view != null) Log.e("Dependencies", error.toString());
                        })
        );
    }
}

/*
 * Drives the locations screen through LocationsPresenter, whose callbacks fill the nearby list,
 * the category filters and the places panel. onCreate requests filters, places and the current
 * location, but no list. The list needs coordinates, so each time a position arrives through
 * showCurrentLocation, the coordinates are stored and the list is reloaded with the selected
 * categories. Typing runs a search, and an empty field with focus shows the saved places instead.
 * Heart taps go straight to the presenter, and the details screen's result patches the favorite
 * flag of the matching listed item.
 */
package com.belredex.allysian.ui.locations;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.models.Location;
import com.belredex.allysian.data.api.models.LocationPlaceResponse;
import com.belredex.allysian.data.api.models.LocationsFilter;
import com.belredex.allysian.data.api.models.LocationsPlace;
import com.belredex.allysian.data.repository.LocationsDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.ui.locations.adapters.LocationFilterCategoryAdapter;
import com.belredex.allysian.ui.locations.adapters.LocationsAdapter;
import com.belredex.allysian.ui.locations.adapters.LocationsPlacesAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Locations near the user (the "location" tab): a search finds places to look around instead, and
 * category filters narrow the list. A tap opens the details; the heart marks a favorite.
 */
public class LocationsActivity extends BaseActivity implements LocationsPresenter.View,
        LocationsAdapter.OnItemClickListener, LocationsAdapter.OnFavoriteListener,
        LocationsPlacesAdapter.OnItemClickListener, LocationFilterCategoryAdapter.OnItemClickListener {
    /**
     * LocationsFavoritesActivity uses this request code too, when it opens the same details
     * screen.
     */
    static final int REQUEST_LOCATION_DETAILS = 1;

    @BindView(R.id.locations_current)
    TextView txtCurrent;
    @BindView(R.id.locations_search)
    EditText edtSearch;
    @BindView(R.id.locations_list)
    RecyclerView rvLocations;
    @BindView(R.id.locations_places)
    RecyclerView rvPlaces;
    @BindView(R.id.locations_filters)
    RecyclerView rvFilters;
    @BindView(R.id.locations_empty)
    TextView txtEmpty;
    @BindView(R.id.locations_progress)
    ProgressBar progressBar;

    private LocationsPresenter presenter;
    private LocationsAdapter locationsAdapter;
    private LocationsPlacesAdapter placesAdapter;
    private LocationFilterCategoryAdapter filterAdapter;
    /**
     * Holds what the list adapter shows, so onActivityResult can patch an item and submit the list
     * again.
     */
    private final List<Location> locations = new ArrayList<>();
    /**
     * Saved places are converted to the search-result type so both can share the places adapter.
     * While this is empty, the places panel stays hidden.
     */
    private final List<LocationsPlace> savedPlaces = new ArrayList<>();
    /**
     * Null until the presenter delivers filters. Until then loadLocations sends an empty category
     * list.
     */
    private LocationsFilter filter;
    /**
     * Null until a position arrives. Both coordinates must be set before any list request.
     */
    private String latitude;
    private String longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locations);

        locationsAdapter = new LocationsAdapter(this, this, this);
        rvLocations.setLayoutManager(new LinearLayoutManager(this));
        rvLocations.setAdapter(locationsAdapter);
        placesAdapter = new LocationsPlacesAdapter(this, this);
        rvPlaces.setLayoutManager(new LinearLayoutManager(this));
        rvPlaces.setAdapter(placesAdapter);
        filterAdapter = new LocationFilterCategoryAdapter(this, this);
        rvFilters.setLayoutManager(new LinearLayoutManager(this));
        rvFilters.setAdapter(filterAdapter);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text falls back to the saved places, shown only if the field still
                // has focus. Any other text starts a search on every change.
                if (TextUtils.isEmpty(s)) {
                    showSavedPlacesList(edtSearch.hasFocus());
                } else {
                    presenter.searchLocation(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtSearch.setOnFocusChangeListener((v, hasFocus) -> {
            // On a focus change the panel is toggled only while the field is empty, so a typed
            // query keeps its results visible after the field loses focus.
            if (TextUtils.isEmpty(edtSearch.getText())) showSavedPlacesList(hasFocus);
        });

        presenter = new LocationsPresenter(new LocationsDataRepository(Dependencies.getServerAPI()), this);
        presenter.bindView(this);
        presenter.getFilters();
        // No list is requested here; the list waits for coordinates from showCurrentLocation.
        presenter.getPlaces();
        presenter.getCurrentLocation();
    }

    @Override
    protected void onDestroy() {
        presenter.unbindView(this);
        super.onDestroy();
    }

    private void showSavedPlacesList(boolean show) {
        // A copy is handed over so the adapter never shares savedPlaces, which showSavedPlaces
        // clears and refills. This also replaces any search results in the panel.
        placesAdapter.setPlaces(new ArrayList<>(savedPlaces));
        // Example: gaining focus with two saved places shows the panel, while gaining it with
        // none, or losing it, hides the panel.
        rvPlaces.setVisibility(show && !savedPlaces.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void loadLocations() {
        // Returns quietly until a position is known, so a filter tap before then changes only the
        // selection, not the list.
        if (latitude == null || longitude == null) return;
        // With no filter yet, an empty list is sent rather than null.
        List<Integer> categories = filter != null ? filter.getCategoriesSelectedIds() : new ArrayList<>();
        presenter.getLocations(latitude, longitude, categories, 0);
    }

    @OnClick(R.id.locations_filter)
    public void onFilterClick() {
        rvFilters.setVisibility(rvFilters.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    // region LocationsPresenter.View
    @Override
    public void showLoadingUi() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingUi() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The presenter reports an empty list as an error too.
     */
    @Override
    public void showErrorUi() {
        progressBar.setVisibility(View.GONE);
        // Clears the list so stale results do not stay under the empty message.
        locations.clear();
        locationsAdapter.setLocations(locations);
        txtEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCurrentLocation(String latitude, String longtitude, String location) {
        // The coordinates must be stored before loadLocations, which reads them.
        this.latitude = latitude;
        this.longitude = longtitude;
        txtCurrent.setText(location);
        loadLocations();
        // Favorites are asked for at the same coordinates the list was loaded for.
        presenter.getFavoritesForIcon(latitude, longtitude);
    }

    @Override
    public void showLocations(ArrayList<Location> list) {
        // Replaces rather than appends, so each load shows only its own results. An empty result
        // shows the empty message.
        locations.clear();
        locations.addAll(list);
        txtEmpty.setVisibility(locations.isEmpty() ? View.VISIBLE : View.GONE);
        locationsAdapter.setLocations(locations);
    }

    @Override
    public void showFilters(LocationsFilter locationsFilter) {
        // The whole filter is kept so loadLocations can read the selected category ids from it
        // later.
        filter = locationsFilter;
        filterAdapter.setCategories(locationsFilter.categories);
    }

    @Override
    public void showPlaces(ArrayList<LocationsPlace> places) {
        placesAdapter.setPlaces(places);
        // Search results are shown even if the search field has already lost focus.
        rvPlaces.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSavedPlaces(ArrayList<LocationPlaceResponse> saved) {
        // Only stores the places; they appear when the empty search field has focus.
        savedPlaces.clear();
        for (LocationPlaceResponse place : saved) {
            savedPlaces.add(new LocationsPlace(place));
        }
    }

    @Override
    public void showPlace(LocationPlaceResponse place) {
        // A place that comes back is treated like a fresh current position: its coordinates are
        // stored and the list reloads.
        showCurrentLocation(place.latitude, place.longitude, place.name);
    }

    @Override
    public void showIsFavorites(boolean isFavorite) {
        // The favorites entry lives in MainActivity's top bar, shown on this tab.
    }

    @Override
    public void updateWL() {
    }
    // endregion

    @Override
    public void onItemClick(Location item) {
        Intent intent = new Intent(this, LocationDetailsActivity.class);
        intent.putExtra(LocationDetailsActivity.LOCATION_ITEM, item);
        startActivityForResult(intent, REQUEST_LOCATION_DETAILS);
    }

    @Override
    public void onItemFavoriteClick(Location item) {
        // is_favorite is read as the state wanted: true adds the favorite on the server, and false
        // removes it.
        if (item.is_favorite) {
            presenter.setFavorite(item.id);
        } else {
            presenter.deleteFavorite(item.id);
        }
    }

    @Override
    public void onItemClick(LocationsPlace place) {
        rvPlaces.setVisibility(View.GONE);
        // Setting empty text runs the watcher while the field may still have focus, which can show
        // the saved places again. clearFocus then runs the focus listener with an empty field,
        // which hides the panel.
        edtSearch.setText("");
        edtSearch.clearFocus();
        // A search result is set as the user's place, which comes back with its coordinates; a
        // saved place (it has no place_id) is looked around at once.
        if (TextUtils.isEmpty(place.place_id)) {
            showCurrentLocation(place.latitude, place.longitude, place.main_text);
        } else {
            presenter.setPlace(place.place_id);
        }
    }

    @Override
    public void onItemClick(LocationsFilter.Category category) {
        // The list reloads at once with the new selection, provided a position is already known.
        filterAdapter.setSelection(category.id);
        loadLocations();
    }

    /**
     * The details screen hands back the location with its favorite state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOCATION_DETAILS && resultCode == RESULT_OK && data != null) {
            // Items are matched by id because the returned location is a deserialized copy, not
            // the object in the list.
            Location changed = (Location) data.getSerializableExtra(LocationDetailsActivity.LOCATION_ITEM);
            if (changed == null) return;
            for (Location location : locations) {
                if (location.id == changed.id) {
                    // Only the favorite flag is taken over from the copy; the rest of the listed
                    // item stays as it was.
                    location.is_favorite = changed.is_favorite;
                }
            }
            // The whole list is submitted again after the patch.
            locationsAdapter.setLocations(locations);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}

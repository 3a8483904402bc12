/*
 * Uses the same presenter and view contract as LocationsActivity, but acts on the position, list,
 * loading and error callbacks and leaves the others empty. Loading takes two steps: onCreate asks
 * for the current position, and its arrival requests the favorites around it. The local favorites
 * list feeds both the adapter and the empty message. It is pruned when a heart is taken off here
 * and when the details screen returns a location that is no longer favorite.
 */
package com.belredex.allysian.ui.locations;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.belredex.allysian.ui.locations.adapters.LocationsAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The user's favorite locations around the current position (MainActivity's favorites button).
 * Taking the heart off a location removes it from the favorites and from this list.
 */
public class LocationsFavoritesActivity extends BaseActivity implements LocationsPresenter.View,
        LocationsAdapter.OnItemClickListener, LocationsAdapter.OnFavoriteListener {

    @BindView(R.id.favorites_list)
    RecyclerView rvFavorites;
    @BindView(R.id.favorites_empty)
    TextView txtEmpty;
    @BindView(R.id.favorites_progress)
    ProgressBar progressBar;

    private LocationsPresenter presenter;
    private LocationsAdapter adapter;
    /**
     * Mirrors what the adapter shows, and every change goes through showList so the empty message
     * stays in step.
     */
    private final List<Location> favorites = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locations_favorites);
        adapter = new LocationsAdapter(this, this, this);
        rvFavorites.setLayoutManager(new LinearLayoutManager(this));
        rvFavorites.setAdapter(adapter);

        presenter = new LocationsPresenter(new LocationsDataRepository(Dependencies.getServerAPI()), this);
        presenter.bindView(this);
        // Only the position is requested here; the favorites request follows from
        // showCurrentLocation.
        presenter.getCurrentLocation();
    }

    @Override
    protected void onDestroy() {
        presenter.unbindView(this);
        super.onDestroy();
    }

    @OnClick(R.id.favorites_back)
    public void onBackClick() {
        onBackPressed();
    }

    private void showList() {
        // Example: after the last favorite is removed the list is empty, so the message shows and
        // the adapter gets an empty list.
        txtEmpty.setVisibility(favorites.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setLocations(favorites);
    }

    @Override
    public void showLoadingUi() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingUi() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Also reached when there is no favorite: the presenter reports an empty list as an error.
     */
    @Override
    public void showErrorUi() {
        progressBar.setVisibility(View.GONE);
        favorites.clear();
        showList();
    }

    @Override
    public void showCurrentLocation(String latitude, String longtitude, String location) {
        // The place name is ignored here; only the coordinates are used.
        presenter.getFavoriteLocations(latitude, longtitude);
    }

    @Override
    public void showLocations(ArrayList<Location> locations) {
        // The list is replaced wholesale on each load.
        favorites.clear();
        favorites.addAll(locations);
        showList();
    }

    @Override
    public void showFilters(LocationsFilter locationsFilter) {
    }

    @Override
    public void showPlaces(ArrayList<LocationsPlace> places) {
    }

    @Override
    public void showSavedPlaces(ArrayList<LocationPlaceResponse> savedPlaces) {
    }

    @Override
    public void showPlace(LocationPlaceResponse place) {
    }

    @Override
    public void showIsFavorites(boolean isFavorite) {
    }

    @Override
    public void updateWL() {
    }

    @Override
    public void onItemClick(Location item) {
        Intent intent = new Intent(this, LocationDetailsActivity.class);
        intent.putExtra(LocationDetailsActivity.LOCATION_ITEM, item);
        // Uses LocationsActivity's request code, and onActivityResult below checks the same
        // constant.
        startActivityForResult(intent, LocationsActivity.REQUEST_LOCATION_DETAILS);
    }

    @Override
    public void onItemFavoriteClick(Location item) {
        // is_favorite is read as the state wanted. Turning it on only calls the presenter, and the
        // item stays in the list.
        if (item.is_favorite) {
            presenter.setFavorite(item.id);
        } else {
            presenter.deleteFavorite(item.id);
            // The item is removed from the local list at once, without waiting for the presenter.
            // remove relies on Location.equals, which falls back to identity unless the class
            // defines its own.
            favorites.remove(item);
            showList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LocationsActivity.REQUEST_LOCATION_DETAILS && resultCode == RESULT_OK && data != null) {
            Location changed = (Location) data.getSerializableExtra(LocationDetailsActivity.LOCATION_ITEM);
            // A returned location still marked favorite leaves the list as it is. One no longer
            // marked is dropped by id, since the returned object is a copy.
            if (changed != null && !changed.is_favorite) {
                Iterator<Location> iterator = favorites.iterator();
                // Removing through the iterator lets entries go during the loop without a
                // ConcurrentModificationException, and every entry with that id is removed.
                while (iterator.hasNext()) {
                    if (iterator.next().id == changed.id) iterator.remove();
                }
                showList();
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}

/*
 * Shows one location passed in through an intent extra: an image pager with a dot indicator, the
 * name, categories, distance and HTML description, plus address, phone and web rows that hide
 * themselves when empty. Tapping the heart flips the favorite flag locally and asks
 * LocationsPresenter to save or delete it. Tapping a row records a click statistic, then opens the
 * map, dialer or browser. Phone calls go through the permission dispatcher, which calls back
 * initiatePhoneCall once CALL_PHONE is held. Closing returns the location, with any favorite
 * change, as the activity result.
 */
package com.belredex.allysian.ui.locations;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.Dependencies;
import com.belredex.allysian.R;
import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.Location;
import com.belredex.allysian.data.api.models.LocationPlaceResponse;
import com.belredex.allysian.data.api.models.LocationsFilter;
import com.belredex.allysian.data.api.models.LocationsPlace;
import com.belredex.allysian.data.enums.LocationsStatisticAction;
import com.belredex.allysian.data.enums.LocationsStatisticType;
import com.belredex.allysian.data.repository.LocationsDataRepository;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.AWSUtils;
import com.belredex.allysian.utils.Navigator;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import ul.media.html.HtmlTagHelper;

public class LocationDetailsActivity extends BaseActivity implements LocationsPresenter.View {

    public static int LOCATION_DETAILS  = 1486;
    /**
     * Intent extra key used both for the incoming location and for the one returned on close.
     */
    public static String LOCATION_ITEM  = "location_item";

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator_location_details)
    CirclePageIndicator circlePageIndicator;
    @BindView(R.id.imgLike)
    ImageView imgFavorite;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtCategory)
    TextView txtCategory;
    @BindView(R.id.txtDistance)
    TextView txtDistance;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.txtPhone)
    TextView txtPhone;
    @BindView(R.id.txtLink)
    TextView txtLink;

    @BindView(R.id.dividerAddress)
    View    dividerAddress;
    @BindView(R.id.dividerCall)
    View    dividerCall;
    @BindView(R.id.dividerWeb)
    View    dividerWeb;

    @BindView(R.id.linkAddress)
    View    linkAddress;
    @BindView(R.id.linkCall)
    View    linkCall;
    @BindView(R.id.linkWeb)
    View    linkWeb;


    /**
     * Stays null only when the intent carries no LOCATION_ITEM extra.
     */
    private Location location                   = null;

    private LocationsPresenter locationsPresenter;

    @Override protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_details);

        circlePageIndicator.setFillColor(ContextCompat.getColor(getContext(), R.color.colorProgress));
        circlePageIndicator.setPageColor(ContextCompat.getColor(getContext(), R.color.warmGrey));
        circlePageIndicator.setStrokeColor(ContextCompat.getColor(getContext(), R.color.warmGrey));

        Bundle bundle   = getIntent().getExtras();

        if (bundle != null && bundle.containsKey(LOCATION_ITEM)) {
            location = (Location) bundle.getSerializable(LOCATION_ITEM);
        }

        // Nothing can be rendered without a location, so the screen shows an error toast and
        // closes. The return stops onCreate before the presenter is built.
        if(location == null) {
            Toast.makeText(this, getString(R.string.location_detail_error), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        ServerAPI serverAPI                     = Dependencies.getServerAPI();
        LocationsDataRepository repository      = new LocationsDataRepository(serverAPI);
        // The activity is passed both to the constructor and to bindView as the presenter's view.
        locationsPresenter                      = new LocationsPresenter(repository, this);

        locationsPresenter.bindView(this);

        renderLocation();
    }

    private void renderLocation(){
        // The adapter builds one ImageView per image up front. Setting the offscreen limit to the
        // image count keeps every page alive once created; for example, 4 images keep all 4 pages
        // in memory.
        viewpager.setAdapter(new LocationImagesAdaptor(location.images, viewpager));
        viewpager.setOffscreenPageLimit(location.images.size());
        circlePageIndicator.setViewPager(viewpager);

        imgFavorite.setImageDrawable(getResources().getDrawable(location.is_favorite ?
                R.drawable.icn_big_heart_selected : R.drawable.icn_big_heart_inactive));
        txtName.setText(location.title);
        txtCategory.setText(location.getCategories());
        // The distance is formatted through the location_mi string resource.
        txtDistance.setText(getString(R.string.location_mi, location.distance));

        // HtmlTagHelper rewrites tags in the description, then serves as the tag handler when
        // Html.fromHtml parses the rewritten text.
        HtmlTagHelper helper    = new HtmlTagHelper();
        String processedText    = helper.overrideTags(location.description);
        txtDescription.setText(Html.fromHtml(processedText, null, helper));

        // Each contact row appears only with a non-null, non-empty value. Otherwise both its
        // divider and its tappable row are hidden.
        if(location.address != null && !location.address.isEmpty()){
            txtAddress.setText(location.address);
        } else
        {
            dividerAddress.setVisibility(View.GONE);
            linkAddress.setVisibility(View.GONE);
        }

        if(location.phone != null && !location.phone.isEmpty()){
            txtPhone.setText(location.phone);
        } else
        {
            dividerCall.setVisibility(View.GONE);
            linkCall.setVisibility(View.GONE);
        }

        if(location.url != null && !location.url.isEmpty()){
            txtLink.setText(location.url);
        } else
        {
            dividerWeb.setVisibility(View.GONE);
            linkWeb.setVisibility(View.GONE);
        }

        // The flag and icon change at once. The presenter then adds or removes the favorite by
        // location id, according to the new flag.
        imgFavorite.setOnClickListener(view ->{
            location.is_favorite = !location.is_favorite;
            imgFavorite.setImageDrawable(getResources().getDrawable(location.is_favorite ?
                    R.drawable.icn_big_heart_selected : R.drawable.icn_big_heart_inactive));
            if(location.is_favorite){
                locationsPresenter.setFavorite(location.id);
            }
            else {
                locationsPresenter.deleteFavorite(location.id);
            }
        });
    }

    @OnClick(R.id.imgClose)
    protected void onCloseClicked() {
        // The result carries the location object, so the caller receives the current favorite
        // flag.
        Intent intent = new Intent();
        intent.putExtra(LOCATION_ITEM,location);
        setResult(RESULT_OK, intent);
        onBackPressed();
    }

    @OnClick(R.id.linkAddress)
    protected void onAddressClicked() {
        // The statistic is sent before the map opens, using the location's coordinates and title.
        locationsPresenter.sendStatistic(location.id, LocationsStatisticType.ADDRESS, LocationsStatisticAction.CLICK);
        Navigator.openMap(this,
                location.latitude,
                location.longitude,
                location.title);
    }

    @OnClick(R.id.linkCall)
    protected void onCallClicked() {
        locationsPresenter.sendStatistic(location.id, LocationsStatisticType.PHONE, LocationsStatisticAction.CLICK);
        // The row is hidden when the phone is empty, but this check also keeps an empty number
        // from reaching the dispatcher.
        if(location.phone != null && !location.phone.isEmpty()) {
            // The dispatcher calls initiatePhoneCall right away if CALL_PHONE is held. Otherwise
            // it calls it after the user grants the permission.
            LocationDetailsActivityPermissionsDispatcher.initiatePhoneCallWithPermissionCheck(this, location.phone);
        }
    }

    /**
     * The dispatcher calls this once CALL_PHONE is held, either directly or from its pending
     * request.
     */
    protected void initiatePhoneCall(String phone) {
        Navigator.openCallNumber(this, phone);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the result lets a stored phone call proceed when the permission is granted.
        LocationDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.linkWeb)
    protected void onWebClicked() {
        locationsPresenter.sendStatistic(location.id, LocationsStatisticType.URL, LocationsStatisticAction.CLICK);
        Navigator.openWebExternalURL(this, location.url);
    }

    /**
     * These presenter callbacks are left empty. In this screen the presenter is used only for
     * favorites and click statistics.
     */
    @Override
    public void showLoadingUi() {
    }

    @Override
    public void hideLoadingUi() {

    }

    @Override
    public void showErrorUi() {

    }

    @Override
    public void showLocations(ArrayList<Location> list) {

    }

    @Override
    public void showPlaces(ArrayList<LocationsPlace> places) {

    }

    @Override
    public void showPlace(LocationPlaceResponse place) {

    }

    @Override
    public void showFilters(LocationsFilter filters) {

    }

    @Override
    public void showCurrentLocation(String latitude, String longitude, String location) {

    }

    @Override
    public void showIsFavorites(boolean isFavorites) {

    }

    @Override
    public void showSavedPlaces(ArrayList<LocationPlaceResponse> savedPlaces) {

    }

    @Override
    public void updateWL() {

    }

    /**
     * Pager adapter that creates one ImageView per image in its constructor. Each page wraps the
     * matching view in an inflated layout.
     */
    private class LocationImagesAdaptor extends PagerAdapter {

        private List<Location.Images> images = null;
        private ArrayList<ImageView> imgLocation = new ArrayList<>();

        LocationImagesAdaptor(final List<Location.Images> images, ViewGroup container) {
            this.images = images;
            // Clears any views already in the pager before its pages are built.
            container.removeAllViews();
            for(int i = 0; i < images.size(); i++){
                ImageView imageView         = new ImageView(getContext());
                ViewGroup.LayoutParams vpLp = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(vpLp);
                // The path is captured per image, so tapping an image opens the viewer on that
                // image.
                String path = images.get(i).post_thumbnail;
                imageView.setOnClickListener(v -> Navigator.openImageViewerActivity(getContext(), path));
                imgLocation.add(imageView);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(LocationDetailsActivity.this);
            LinearLayout layout     = (LinearLayout) inflater.inflate(R.layout.pager_item_location_image, container, false);

            // Each call loads every image view through AWSUtils but attaches only the view at
            // position. For example, position 2 of 3 loads views 0 to 2 and adds only view 2 to
            // the new layout.
            for(int i = 0; i < imgLocation.size(); i++){
                AWSUtils.displayImage(getContext(), imgLocation.get(i), images.get(i).post_thumbnail);
                if(i == position){
                    layout.addView(imgLocation.get(i));
                }
            }
            container.addView(layout);
            return layout;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the layout returned by instantiateItem, so it is removed from the
            // container directly.
            container.removeView((View) object );
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by the layout object itself.
            return view == object;
        }
    }
}

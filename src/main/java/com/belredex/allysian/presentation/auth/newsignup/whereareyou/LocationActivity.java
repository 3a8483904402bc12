/*
 * Runs the where-are-you sign-up step. It gets a network-based location, turns it into country,
 * state and city, saves these on the stored user and moves on to the profile screen. Control goes
 * from the fragment's tap to a consent dialog, then through LocationActivityPermissionsDispatcher
 * to getLocation, then to setLocation on a background thread. It returns through the
 * foundAddressEvent or addressEventError callbacks of LatLonToAddress. The location listener, the
 * settings dialog and locationManager are shared across these steps and released in onDestroy.
 */
package com.belredex.allysian.presentation.auth.newsignup.whereareyou;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.belredex.allysian.R;
import com.belredex.allysian.SkylabApplication;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.presentation.auth.newsignup.OnBackListener;
import com.belredex.allysian.presentation.auth.newsignup.ToolbarActivity;
import com.belredex.allysian.ui.dialog.DialogFactory;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.utils.DialogHelper;
import com.belredex.allysian.utils.LatLonToAddress;
import com.belredex.allysian.utils.Navigator;
import com.belredex.allysian.utils.listener.ListenerLocation;

import java.util.ArrayList;

import javax.inject.Inject;

public class LocationActivity extends ToolbarActivity implements LocationFragment.onNextLocationEventListener, OnBackListener,LatLonToAddress.onFindAddressListener{

    //region ======================================== Keys

    private static final int FIRST_FRAGMENT_KEY = 1;
    //endregion

    //region ======================================== Init variable
    private Location location;
    /**
     * Kept in a field so the dialog's own buttons and onDestroy can dismiss it.
     */
    private Dialog locationSettingsDialog;
    /**
     * Set in initialize; getLocation, the listener and onDestroy all rely on it being non-null.
     */
    private LocationManager locationManager;

    @Inject
    UserLogOut userLogOut;

    //endregion

    private LatLonToAddress latLonToAddress = new LatLonToAddress();

    //region=======================================Constructor
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, LocationActivity.class);
    }
    //endregion

    //region ======================================== Override Method
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_toolbar);
        // Fills userLogOut, which onBackPressed needs.
        SkylabApplication.getAppComponent().getLoginComponent().inject(this);
        initialize();
    }

    private void initialize() {
        initToolbar();
        hideSkip();
        resetSteps();
        setStep(FIRST_FRAGMENT_KEY);

        // The fragment casts this activity to onNextLocationEventListener, so that interface must
        // stay implemented here.
        addFragment(R.id.fl_main, LocationFragment.newInstance());

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void onBackPressed() {
         // Back does not finish this screen; it calls UserLogOut instead, and the toolbar back
         // button takes the same path.
         userLogOut.logOutUser();
    }

    /**
     * Called by LocationActivityPermissionsDispatcher once the location permissions are granted.
     * It first subscribes to network updates with zero minimum time and distance, then tries the
     * last known fix. If one exists, the subscription is dropped and that fix is used at once;
     * otherwise the first update delivered to locationListenerNetwork is used.
     */
    protected void getLocation() {
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListenerNetwork);

        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            locationManager.removeUpdates(locationListenerNetwork);
            setLocation(location);
        }
    }

    private void setLocation(Location location) {
        // The address lookup runs on a new thread so it does not block the caller; its result
        // comes back through foundAddressEvent or addressEventError.
        new Thread(() -> latLonToAddress.coordinatesToAddress(LocationActivity.this,location.getLatitude(), location.getLongitude())).start();
    }

    private void navigateToUserProfile(){
        Navigator.navigateToUserProfileActivity(this);
    }

    //endregion

    //region ======================================== Event Listener
    @Override
    public void nextLocationEvent() {
        showDialogLocation();
    }

    @Override
    public void onBackClickEvent() {
        onBackPressed();
    }

    @Override
    public void onSkipClickEvent() {
        navigateToUserProfile();
    }

    @Override
    public void foundAddressEvent(ArrayList<String> addresses) {

        // At least three entries are needed, in the order country, state, city. A list of three
        // names saves all three and navigates on, while a list of two is ignored and the screen
        // stays open.
        if(!addresses.isEmpty()  && addresses.size()> 2){
            UserDBEntity user = UserDBEntity.get();
            // With no stored user, a new record is created so that the address still gets saved.
            if(user == null){
                user = UserDBEntity.createNewUser();
            }
            user.country    =  addresses.get(0);
            user.state      =  addresses.get(1);
            user.city       =  addresses.get(2);
            user.save();
            navigateToUserProfile();
        }
    }

    @Override
    public void addressEventError(String errors) {
        showError(errors);
    }
    private void showError(String mesage){
        // Posting through a Handler bound to the main looper shows the toast on the main thread,
        // whatever thread reports the error.
        Message m=mHandler.obtainMessage();
        Bundle b=new Bundle();
        b.putString("message",mesage);

        m.setData(b);
        mHandler.sendMessage(m);
    }

    private Handler mHandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg){
            // A message without the message key shows nothing.
            String message=msg.getData().getString("message");
            if(message!=null){
                Toast.makeText(LocationActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }
    };
    //endregion

    //region ======================================== Listener Location
    private LocationListener locationListenerNetwork = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // When coarse permission is held, updates stop after the first fix; the fix is passed
            // on either way.
            if (ActivityCompat.checkSelfPermission(LocationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager.removeUpdates(locationListenerNetwork);
            }
            setLocation(location);
        }
        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
        }

        @Override
        public void onProviderEnabled(String s) {
        }

        @Override
        public void onProviderDisabled(String s) {
            // If the network provider is turned off while listening, the user is offered the
            // system location settings.
            openLocationOptions();
        }
    };
    //endregion

    //region ======================================== Location Dialog
    private void openLocationOptions(){
        locationSettingsDialog = DialogHelper.constructAlertDialogWithYesNoButton(this,
                getString(R.string.location_permission_dialog_title),
                getString(R.string.location_permission_dialog_message_lower_m),
                new DialogHelper.OnDialogYesNoButtonClickedListener() {
                    @Override
                    public void onYesClick() {
                        // Both buttons dismiss the dialog themselves; Yes then opens the system
                        // location settings.
                        locationSettingsDialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }

                    @Override
                    public void onNoClick() {
                        locationSettingsDialog.dismiss();
                    }
                });
        locationSettingsDialog.show();
    }
    //endregion

    //region ======================================== Using Permission Location
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    /**
     * Offers to open this app's system settings so the location permission can be changed there;
     * the dispatcher calls it once both location permissions are held.
     */
    protected void neverAskCameraPermissionsSelected() {
        new AlertDialog.Builder(getContext()).setTitle(getString(R.string.location_permission_dialog_title))
                .setMessage(getString(R.string.location_permission_dialog_message))
                .setPositiveButton(getString(R.string.dialog_allow_button_title),
                        (dialog, id) -> Navigator.openDeviceAppSetting(this)).
                        setNegativeButton(getString(R.string.dialog_dont_allow_button_title),
                                (dialogInterface, i) -> dialogInterface.dismiss()).create().show();
    }

    private void showDialogLocation(){
        // Agree starts the permission check that ends in getLocation; cancel skips location and
        // goes to the profile screen.
        DialogFactory.createLocationDialog(this, new ListenerLocation() {
            @Override
            public void onAgreeButtonListener(DialogInterface dialogInterface) {
                LocationActivityPermissionsDispatcher.getLocationWithPermissionCheck(LocationActivity.this);
            }

            @Override
            public void onCancelButtonListener(DialogInterface dialogInterface) {
                navigateToUserProfile();
            }
        }).show();
    }
    //endregion

    @Override
    protected void onDestroy() {
        // Closes the dialog so it does not outlive the activity, and ignores any error raised
        // while dismissing.
        if (  null != locationSettingsDialog && locationSettingsDialog.isShowing()){
            try {
                locationSettingsDialog.dismiss();
            }catch (Exception e){}

        }
        locationSettingsDialog = null;
        // Stops network updates so the listener is not called after destruction.
        locationManager.removeUpdates(locationListenerNetwork);
        super.onDestroy();
    }
}

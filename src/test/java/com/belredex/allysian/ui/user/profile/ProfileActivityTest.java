/*
 * Robolectric tests of ProfileActivity, opened by Ann on user "102". Each test starts a fresh
 * server and signs Ann in. openBen goes from the splash to MainActivity, asks Navigator for the
 * profile, builds it from the recorded intent and waits for the name and the commission row. find
 * forces a full layout of the profile list so that rows far down exist before text is searched,
 * and choose clicks a labelled item in the latest AlertDialog. The tests check the server's
 * blocks, users and reports records, or the local user entity, after each action.
 */
package com.belredex.allysian.ui.user.profile;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.belredex.allysian.R;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.ui.common.ImageViewerActivity;
import com.belredex.allysian.ui.main.AppSession;
import com.belredex.allysian.ui.main.MainActivity;
import com.belredex.allysian.utils.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

import static com.belredex.allysian.ui.main.AppSession.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ann (a planet admin) opens the profile of her contact Ben.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ProfileActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        AppSession.signIn(server, "ann@allysian.test");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ProfileActivity openBen() {
        MainActivity main = AppSession.startFromSplash(MainActivity.class);
        Navigator.openUserProfile(main, "102");
        Intent intent = AppSession.nextStarted();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        TextView name = profile.findViewById(R.id.user_details_name);
        // The commission row is found through find rather than findText, because it only exists
        // once the list has been laid out that far.
        idleUntil(() -> name.getText().length() > 0 && find(profile, "Commission to date: $1,250") != null);
        return profile;
    }

    /** The first view under the profile (its list laid out in full) showing this text. */
    static View find(ProfileActivity profile, String text) {
        View list = profile.findViewById(R.id.rvProfile);
        // An exact 720 by 6000 px size makes the RecyclerView lay out and bind rows down to 6000
        // px, so rows below the first screen can be searched; anything lower still would not be
        // found.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
        return AppSession.findText(profile.getWindow().getDecorView(), text);
    }

    private static void choose(String item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Each adapter item is turned into text with String.valueOf and compared to the label, so
        // items must print as their shown text.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                // The position is passed as the id as well, and idling then runs the click's
                // handler before choose returns.
                list.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // A missing label fails the test by name instead of leaving the dialog untouched.
        throw new AssertionError("no item " + item);
    }

    // The profile shows who the user is and the sections the server holds for them.
    @Test
    public void profileShowsTheUserAndTheirOffice() {
        ProfileActivity profile = openBen();

        assertEquals("Ben Brooks", ((TextView) profile.findViewById(R.id.user_details_name)).getText().toString().trim());
        assertEquals("Denver, CO, US", ((TextView) profile.findViewById(R.id.user_details_location)).getText().toString());
        // find returns a plain View, so it is cast to read the text it matched.
        assertEquals("3x", ((TextView) find(profile, "3x")).getText().toString());
        assertNotNull(find(profile, "Total customers: 41"));
    }

    // Blocking a contact from the profile.
    @Test
    public void blockingTheContactIsHeldByTheServer() {
        ProfileActivity profile = openBen();
        profile.findViewById(R.id.user_details_block).performClick();
        ShadowLooper.idleMainLooper();
        // The label is read from resources, so the match follows the app's own string.
        choose(profile.getString(R.string.dialog_block));
        idleUntil(() -> !server.records("blocks").isEmpty());

        // The first block record must name the same id the profile was opened with.
        assertTrue(server.records("blocks").get(0).contains("\"102\""));
    }

    // An admin gives the user planet admin rights.
    @Test
    public void adminGivesPlanetRights() {
        ProfileActivity profile = openBen();
        profile.findViewById(R.id.user_details_admin).performClick();
        ShadowLooper.idleMainLooper();
        choose(profile.getString(R.string.dialog_admin_give_planet));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // The positive button of the confirmation dialog that follows the choice was clicked just
        // above; idling lets its request go out.
        ShadowLooper.idleMainLooper();
        idleUntil(() -> ben().contains("\"admin_planet\":true"));

        assertTrue(ben().contains("\"admin_planet\":true"));
    }

    private String ben() {
        // An empty string is returned when no record matches, so contains checks stay false
        // instead of failing on null.
        return server.records("users").stream().filter(u -> u.contains("\"user_id\":\"102\"")).findFirst().orElse("");
    }

    // Reporting the profile's photo from its full-screen view.
    @Test
    public void reportingThePhotoNamesTheProfileUser() {
        ProfileActivity profile = openBen();
        profile.findViewById(R.id.user_details_avatar).performClick();
        Intent shown = AppSession.nextStarted();
        assertEquals(ImageViewerActivity.class.getName(), shown.getComponent().getClassName());
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, shown).setup().get();
        viewer.findViewById(R.id.card_detail_iv_photo_option).performClick();
        ShadowLooper.idleMainLooper();
        choose(viewer.getString(R.string.dialog_report_content));
        idleUntil(() -> !server.records("reports").isEmpty());

        // The whole list is turned into one string, so a match in any report record passes.
        assertTrue(server.records("reports").toString().contains("\"reported_user_id\":\"102\""));
    }

    // Confirming the report of Ben's photo leaves Ann's own stored photo as it was.
    @Test
    public void reportedPhotoIsNotStoredAsTheUsersOwn() {
        ProfileActivity profile = openBen();
        profile.findViewById(R.id.user_details_avatar).performClick();
        Intent shown = AppSession.nextStarted();
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, shown).setup().get();
        viewer.findViewById(R.id.card_detail_iv_photo_option).performClick();
        ShadowLooper.idleMainLooper();
        // The option dialog is kept so the wait below can tell when a newer dialog, the
        // confirmation, has replaced it.
        Dialog flagging = ShadowDialog.getLatestDialog();
        choose(viewer.getString(R.string.dialog_report_content));
        idleUntil(() -> ShadowDialog.getLatestDialog() != flagging);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // receiveResult hands the viewer's result code and intent back to the profile's result
        // handling, as the real return would; after that, Ann's stored image name must be
        // unchanged.
        shadowOf(profile).receiveResult(shown, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());

        assertEquals("ann.png", UserDBEntity.get().image_name);
    }

    // A stats tile opens its tasks.
    @Test
    public void statsTileOpensItsTasks() {
        ProfileActivity profile = openBen();
        // This call is for its side effect: laying out the list so that the stats tile exists for
        // findViewById.
        find(profile, "Commission to date: $1,250");
        View tile = profile.findViewById(R.id.lnActionsStatsBrain);
        tile.performClick();
        ShadowLooper.idleMainLooper();

        // The tile's dialog is found under the tag "fragment_dialog" in the support fragment
        // manager.
        DialogFragment stats = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("fragment_dialog");
        assertNotNull(stats);
        TextView title = stats.getView().findViewById(R.id.txtTitleDialog);
        assertTrue(title.getText().length() > 0);
    }
}

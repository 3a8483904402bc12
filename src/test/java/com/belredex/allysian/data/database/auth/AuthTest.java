/*
 * Sets up ActiveAndroid on the Robolectric application and checks that Auth rows built by Gson
 * from a grant's JSON save and read back through Auth.get().
 */
package com.belredex.allysian.data.database.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthTest {

    @Before
    public void openDatabase() {
        // Disposing before initializing keeps initialize from running on top of ActiveAndroid
        // state left by an earlier test in the same JVM.
        ActiveAndroid.dispose();
        ActiveAndroid.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    /** Login and the token refresh delete the stored token and save the one the grant returned. */
    @Test
    public void grantedTokenReplacesTheStoredOne() {
        // A fresh database holds no token.
        assertNull(Auth.get());
        Gson gson = new Gson();
        gson.fromJson("{\"access_token\":\"a1\",\"refresh_token\":\"r1\",\"expires_in\":3600}", Auth.class).save();

        Auth stored = Auth.get();
        assertEquals("r1", stored.refresh_token);
        assertEquals(3600, stored.expires_in);

        stored.delete();
        gson.fromJson("{\"access_token\":\"a2\",\"refresh_token\":\"r2\",\"expires_in\":7200}", Auth.class).save();

        assertEquals("a2", Auth.get().access_token);
        // A single row shows that the old token was deleted rather than kept beside the new one.
        assertEquals(1, new Select().from(Auth.class).execute().size());
    }
}

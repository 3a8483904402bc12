package standin.host;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.firebase.iid.FirebaseInstanceId;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.security.SecureRandom;

/**
 * Stands in for Google Play services' push token store behind Firebase's FirebaseInstanceId
 * (firebase-iid), which the host lacks (a host shadow named in robolectric.properties). One token
 * per install: made on first request, kept with the app's data, then handed out unchanged.
 */
@Implements(FirebaseInstanceId.class)
public class PushTokenStore {
    private static final String STORE = "standin.push_token_store";
    private static final String TOKEN = "token";

    @Implementation
    protected static FirebaseInstanceId getInstance() {
        return Shadow.newInstanceOf(FirebaseInstanceId.class);
    }

    @Implementation
    protected String getToken() {
        SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences(STORE, Context.MODE_PRIVATE);
        String token = store.getString(TOKEN, null);
        if (token == null) {
            byte[] bytes = new byte[24];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            store.edit().putString(TOKEN, token).commit();
        }
        return token;
    }
}

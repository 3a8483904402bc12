package com.belredex.allysian.data.database.auth;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;


/**
 * The OAuth token of the logged-in user, as the token grant returns it. One row at most: login and
 * refresh delete the old row before saving the new one.
 */
@Table(name = "Auth")
public class Auth extends Model {

    @Column(name = "access_token")
    public String access_token;

    @Column(name = "refresh_token")
    public String refresh_token;

    @Column(name = "token_type")
    public String token_type;

    /** Seconds the access token lives after it was issued. */
    @Column(name = "expires_in")
    public long expires_in;

    public static Auth get() {
        return new Select().from(Auth.class).executeSingle();
    }
}

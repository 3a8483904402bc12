/*
 * Declares the account calls, each emitting no data. Only changeEmail takes an argument.
 */
package com.belredex.allysian.domain.repository.user;

import rx.Observable;

/**
 * The user account.
 */
public interface UserRepository {

    Observable<Void> logIn();

    Observable<Void> logOut();

    Observable<Void> rememberPassword();

    Observable<Void> recoveryPassword();

    Observable<Void> changeEmail(String email);
}

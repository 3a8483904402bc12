/*
 * Implements UserRepository for log in, log out, password and email actions. Every method returns
 * null rather than an Observable, and the class makes no calls and holds no state.
 */
package com.belredex.allysian.data.repository;

import com.belredex.allysian.domain.repository.user.UserRepository;

import rx.Observable;

public class UserDataRepository implements UserRepository {

    @Override
    public Observable<Void> logIn() {
        return null;
    }

    @Override
    public Observable<Void> logOut() {
        return null;
    }

    @Override
    public Observable<Void> rememberPassword() {
        return null;
    }

    @Override
    public Observable<Void> recoveryPassword() {
        return null;
    }

    @Override
    public Observable<Void> changeEmail(String email) {
        return null;
    }
}

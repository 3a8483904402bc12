/*
 * Dagger factory that builds a ContactsDataRepository from a ServerAPI provider, through create
 * and get.
 */
package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsDataRepository_Factory implements Factory<ContactsDataRepository> {
    private final Provider<ServerAPI> serverAPIProvider;

    public ContactsDataRepository_Factory(Provider<ServerAPI> serverAPIProvider) {
        this.serverAPIProvider = serverAPIProvider;
    }

    @Override
    public ContactsDataRepository get() {
        // Each get() asks the provider for a ServerAPI and returns a new repository; nothing is
        // cached here.
        return new ContactsDataRepository(serverAPIProvider.get());
    }

    public static ContactsDataRepository_Factory create(Provider<ServerAPI> serverAPIProvider) {
        return new ContactsDataRepository_Factory(serverAPIProvider);
    }
}

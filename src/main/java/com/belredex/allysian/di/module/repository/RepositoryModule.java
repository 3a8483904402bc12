/*
 * Binds the domain repository interfaces to their data-layer implementations for Dagger. Each
 * method takes one dependency that the graph supplies (a database, a server API or an Android
 * Context) and constructs the implementation with it. Only the chat repository is marked
 * @Singleton, so it is built once per component, while the others are built anew on every request.
 */
package com.belredex.allysian.di.module.repository;

import android.content.Context;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.db.SkylabDatabase;
import com.belredex.allysian.data.repository.BadgesDataRepository;
import com.belredex.allysian.data.repository.ChatRepositoryImpl;
import com.belredex.allysian.data.repository.ChatRoomsDataRepository;
import com.belredex.allysian.data.repository.ContactsDataRepository;
import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.data.repository.datastorage.BadgeDataStoreFactory;
import com.belredex.allysian.domain.repository.BadgesRepository;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.IChatRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class RepositoryModule {

    @Provides
    @Singleton
    public IChatRepository provideChatRepository(SkylabDatabase db) {
        return new ChatRepositoryImpl(db);
    }

    @Provides
    public ContactsRepository contactsRepository(ServerAPI serverAPI) {
        return new ContactsDataRepository(serverAPI);
    }

    @Provides
    public BadgesRepository badgesRepository(Context context) {
        // A new badge store factory is created from the context on each call, so it is never
        // shared between repositories.
        BadgeDataStoreFactory factory = new BadgeDataStoreFactory(context);
        return new BadgesDataRepository(factory);
    }

    @Provides
    public WhiteLabelRepository provideWhiteLabelRepository(Context context) {
        return new WhiteLabelDataRepository(context);
    }

    @Provides
    public ChatRoomsRepository provideChatRoomsRepository(ServerAPI serverAPI) {
        return new ChatRoomsDataRepository(serverAPI);
    }
}

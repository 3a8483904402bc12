/*
 * Activity-scoped child graph that combines AllContactsModule with the app graph to fill
 * ContactsActivity's injected fields.
 */
package com.belredex.allysian.di.component.subcomponent.contacts;

import com.belredex.allysian.di.module.contacts.AllContactsModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.contacts.ContactsActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = AllContactsModule.class)
public interface AllContactsComponent {
    void inject(ContactsActivity contactsActivity);
}

/*
 * Activity-scoped child graph that joins TagMenuModule to the app graph to fill TagMenuActivity's
 * injected fields.
 */
package com.belredex.allysian.di.component.subcomponent.tags;

import com.belredex.allysian.di.module.tags.TagMenuModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.tags.TagMenuActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = TagMenuModule.class)
public interface TagMenuComponent {
    void inject(TagMenuActivity tagMenuActivity);
}

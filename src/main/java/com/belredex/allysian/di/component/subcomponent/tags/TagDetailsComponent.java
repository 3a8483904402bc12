/*
 * An activity-scoped Dagger subcomponent that injects TagDetailsActivity with TagDetailsModule
 * plus the parent component's bindings.
 */
package com.belredex.allysian.di.component.subcomponent.tags;

import com.belredex.allysian.di.module.tags.TagDetailsModule;
import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.tags.details.TagDetailsActivity;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = TagDetailsModule.class)
public interface TagDetailsComponent {
    void inject(TagDetailsActivity tagDetailsActivity);
}

/*
 * Child graph with no modules that injects WhiteLabelSettingPresenter, a presenter rather than a
 * screen, only from app-graph bindings.
 */
package com.belredex.allysian.di.component.subcomponent.wl;

import com.belredex.allysian.di.scope.ActivityScope;
import com.belredex.allysian.ui.white_label.WhiteLabelSettingPresenter;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent
public interface WLComponent {
    void inject(WhiteLabelSettingPresenter whiteLabelSettingPresenter);
}

/*
 * Builds an Observable that turns each branding colour the repository emits into a SpotlightStyle
 * with that colour as mainColor. The class does not extend UseCase and applies no schedulers, so
 * the caller chooses the threads.
 */
package com.belredex.allysian.domain.interactor.wl_settings;

import com.belredex.allysian.data.repository.WhiteLabelDataRepository;
import com.belredex.allysian.domain.model.SpotlightStyle;
import rx.Observable;


/**
 * The spotlight screen's colours, from the white-label branding colour.
 */
public class SpotlightStyleUseCase {

    private final WhiteLabelDataRepository repository;

    public SpotlightStyleUseCase(WhiteLabelDataRepository repository) {
        this.repository = repository;
    }

    public Observable<SpotlightStyle> buildUseCaseObservable() {
        return repository.getBrandingColor().map(SpotlightStyle::new);
    }
}

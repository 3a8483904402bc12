package com.belredex.allysian.domain.interactor.wl_settings;

import com.belredex.allysian.domain.base.executor.PostExecutionThread;
import com.belredex.allysian.domain.base.executor.ThreadExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;

import rx.Observable;

/**
 * This class is an implementation of {@link UseCase} that represents a use case for
 * retrieving data related to white label setting.
 */
public class GetBrandingColor extends UseCase {

    private WhiteLabelRepository whiteLabelRepository;

    public GetBrandingColor(WhiteLabelRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.whiteLabelRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return this.whiteLabelRepository.getBrandingColor();
    }
}

/*
 * Use case that loads a single badge. The id is fixed at construction, each execution asks the
 * repository for that id's observable, and the two executors are handed to the UseCase base.
 */
package com.belredex.allysian.ui.home.contests.badges.detail;

import com.belredex.allysian.domain.base.executor.PostExecutionThread;
import com.belredex.allysian.domain.base.executor.ThreadExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.BadgesRepository;

import rx.Observable;

class GetBadgeById extends UseCase {

  private String id;
  private BadgesRepository badgesRepository;

  GetBadgeById(final String id,
      BadgesRepository badgesRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.id = id;
    this.badgesRepository = badgesRepository;
  }

  @Override
  protected Observable buildUseCaseObservable() {
    // Builds a new repository observable on each call, always for the id given at construction.
    return this.badgesRepository.getBadgeId(id);
  }
}

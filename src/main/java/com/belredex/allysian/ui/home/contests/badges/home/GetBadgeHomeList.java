/*
 * Use case that fetches the badge home layout for one user from the badges repository; the base
 * class receives the executor and post-execution thread.
 */
package com.belredex.allysian.ui.home.contests.badges.home;

import com.belredex.allysian.domain.base.executor.PostExecutionThread;
import com.belredex.allysian.domain.base.executor.ThreadExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.BadgesRepository;

import rx.Observable;

 class GetBadgeHomeList extends UseCase {

  private BadgesRepository badgesRepository;
  private String userId;

  public GetBadgeHomeList(String id, BadgesRepository badgesRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.badgesRepository = badgesRepository;
    userId = id;
  }

  /**
   * userId is set only in the constructor, so each instance always asks for the same user.
   */
  @Override protected Observable buildUseCaseObservable() {
    return badgesRepository.getBadgeHomeLayout(userId);
  }
}

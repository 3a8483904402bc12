package com.belredex.allysian.ui.home.contests.badges.seeall;

import com.belredex.allysian.domain.base.executor.PostExecutionThread;
import com.belredex.allysian.domain.base.executor.ThreadExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.BadgesRepository;

import rx.Observable;

/**
 * Fetches the badge dashboard for one user. The user id is fixed when the use case is constructed.
 */
class GetBadgesDashboard extends UseCase {

  private BadgesRepository badgesRepository;
  private String userId;

  /**
   * Instantiates a new Get badges dashboard.
   *
   * @param userId the user id
   * @param badgesRepository the badges repository
   * @param threadExecutor the thread executor
   * @param postExecutionThread the post execution thread
   */
  GetBadgesDashboard(String userId, BadgesRepository badgesRepository,
                     ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // The executors go to UseCase, which decides where the work runs and where results arrive.
    super(threadExecutor, postExecutionThread);
    this.badgesRepository = badgesRepository;
    this.userId = userId;
  }

  @Override protected Observable buildUseCaseObservable() {
    // Each execute asks the repository again for the same user's dashboard.
    return this.badgesRepository.getBadgeDashboard(userId);
  }
}

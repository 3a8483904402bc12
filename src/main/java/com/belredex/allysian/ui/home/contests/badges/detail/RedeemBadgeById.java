/*
 * Use case that redeems a single badge. The id is fixed at construction, each execution asks the
 * repository to redeem that id, and the executors go to the UseCase base.
 */
package com.belredex.allysian.ui.home.contests.badges.detail;

import com.belredex.allysian.domain.base.executor.PostExecutionThread;
import com.belredex.allysian.domain.base.executor.ThreadExecutor;
import com.belredex.allysian.domain.base.interactor.UseCase;
import com.belredex.allysian.domain.repository.BadgesRepository;

import rx.Observable;

class RedeemBadgeById extends UseCase {

  private String id;
  private BadgesRepository badgesRepository;

  public RedeemBadgeById(final String id,
      BadgesRepository badgesRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.id = id;
    this.badgesRepository = badgesRepository;
  }

  @Override
  protected Observable buildUseCaseObservable() {
    // Each call builds a fresh redeem observable, so every execution issues its own redemption for
    // the same id.
    return this.badgesRepository.redeemBadge(id);
  }
}

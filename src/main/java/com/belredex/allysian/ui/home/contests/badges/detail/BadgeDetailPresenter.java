/*
 * Coordinates the badge detail screen. Each request shows loading on the view and runs a use case
 * whose subscriber hides loading, then passes on the badge, the promo code or an error. setView
 * must come before getBadgeById or redeemBadge, because both dereference the view at once. destroy
 * drops the view and unsubscribes both use cases.
 */
package com.belredex.allysian.ui.home.contests.badges.detail;

import com.belredex.allysian.data.api.models.badge.RedeemResponse;
import com.belredex.allysian.data.database.user.UserDBEntity;
import com.belredex.allysian.domain.base.interactor.DefaultSubscriber;
import com.belredex.allysian.presentation.Presenter;
import com.belredex.allysian.ui.home.contests.badges.Badge;

class BadgeDetailPresenter implements Presenter {

  private GetBadgeById getBadgeById;
  private RedeemBadgeById redeemBadgeById;
  private BadgeDetailView view;

  BadgeDetailPresenter(GetBadgeById getBadgeById, RedeemBadgeById redeemBadgeById) {
    this.getBadgeById = getBadgeById;
    this.redeemBadgeById = redeemBadgeById;
  }

  /**
   * Throws if setView was never called, because view is used before the use case starts.
   */
  void getBadgeById() {
    view.showLoading();
    getBadgeById.execute(new GetBadgeByIdSubscriber());
  }

  void redeemBadge() {
    view.showLoading();
    redeemBadgeById.execute(new RedeemBadgeByIdSubscriber());
  }

  void setView(BadgeDetailView view) {
    this.view = view;
  }

  @Override
  public void resume() {
  }

  @Override
  public void pause() {
  }

  @Override
  public void destroy() {
    // The view is dropped before unsubscribing, and the subscribers dereference view, so both use
    // cases are stopped here as well.
    this.view = null;
    getBadgeById.unsubscribe();
    redeemBadgeById.unsubscribe();
  }

  private class GetBadgeByIdSubscriber extends DefaultSubscriber<Badge> {
    @Override
    public void onNext(Badge badge) {
      super.onNext(badge);
      view.hideLoadUI();
      view.showBadgeDetail(badge);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      view.hideLoadUI();
      view.showError();
    }
  }

  private class RedeemBadgeByIdSubscriber extends DefaultSubscriber<RedeemResponse> {
    @Override
    public void onNext(RedeemResponse redeemResponse) {
      super.onNext(redeemResponse);
      view.hideLoadUI();
      // Only the promo_code field of the response reaches the view.
      view.showPromoCode(redeemResponse.promo_code);
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      // A failed redemption only hides loading; unlike the load path, showError is not called.
      view.hideLoadUI();
    }
  }

  interface BadgeDetailView {
    void showLoading();

    void hideLoadUI();

    void showBadgeDetail(Badge badgeById);

    void showPromoCode(String code);

    void showError();

    void loading();
  }

  /**
   * Returns true only when a stored user exists and its id matches ignoring case: stored "AB12"
   * with "ab12" gives true, and no stored user or a null userId gives false.
   */
  boolean verifyCurrentUser(String userId){
    UserDBEntity userDBEntity = UserDBEntity.get();
    return userDBEntity != null && userDBEntity.user_id.equalsIgnoreCase(userId);
  }
}

/*
 * Declares the challenge operations as RxJava 1 Observables. They list categories, check a
 * category's completion, complete a step, fetch a promo code for a step or for a challenge, and
 * list a challenge's steps.
 */
package com.belredex.allysian.domain.repository;

import com.belredex.allysian.data.api.models.ActionSelfieStep;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletionRespone;
import com.belredex.allysian.data.api.models.challenges.ChallengeContestRespone;
import com.belredex.allysian.data.api.models.challenges.ChallengeStepRespone;
import com.belredex.allysian.data.api.models.challenges.CompletedStepResponse;
import com.belredex.allysian.data.api.models.challenges.PromoCode;
import rx.Observable;

/**
 * Challenge categories, their challenges and steps, and promo codes.
 */
public interface ChallengeRepository {

    Observable<ChallengeContestRespone> getChallengeCategories();

    Observable<ChallengeCompletionRespone> getChallengeCategoryCompletionStatus(String categoryId);

    /**
     * Takes the step id together with its category and challenge ids, plus an ActionSelfieStep.
     */
    Observable<CompletedStepResponse> completedOneChallengeStep(String stepId, String categoryId, String challengeId, ActionSelfieStep actionSelfieStep);

    Observable<PromoCode> getReddemCodeStep(String categoryId, String challengeId, String stepId);

    /**
     * Identifies the challenge by a hash key, rather than by the category and challenge ids that
     * getReddemCodeStep takes.
     */
    Observable<PromoCode> getReddemCodeChallenge(String hashKey, String stepId);

    Observable<ChallengeStepRespone> getStepsOfChallenges(String categoryId, String parentChallengeId);
}

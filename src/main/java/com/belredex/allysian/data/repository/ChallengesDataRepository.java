/*
 * Implements the challenge repository by forwarding each call to ServerAPI with its arguments in
 * the same order and returning the API's Observable unchanged. No mapping, caching or scheduler
 * selection happens here. Subscribers choose the threads the requests run on and receive the raw
 * response models.
 */
package com.belredex.allysian.data.repository;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.data.api.models.ActionSelfieStep;
import com.belredex.allysian.data.api.models.challenges.ChallengeCompletionRespone;
import com.belredex.allysian.data.api.models.challenges.ChallengeContestRespone;
import com.belredex.allysian.data.api.models.challenges.ChallengeStepRespone;
import com.belredex.allysian.data.api.models.challenges.CompletedStepResponse;
import com.belredex.allysian.data.api.models.challenges.PromoCode;
import com.belredex.allysian.domain.repository.ChallengeRepository;

import rx.Observable;

public class ChallengesDataRepository implements ChallengeRepository{
    private ServerAPI serverAPI;
    public ChallengesDataRepository(ServerAPI serverAPI){
        this.serverAPI = serverAPI;
    }

    @Override
    public Observable<ChallengeContestRespone> getChallengeCategories() {
        return serverAPI.getChallengeCategories();
    }

    @Override
    public Observable<ChallengeCompletionRespone> getChallengeCategoryCompletionStatus(String categoryId) {
        return serverAPI.getChallengeCategoryCompletionStatus(categoryId);
    }

    @Override
    public Observable<CompletedStepResponse> completedOneChallengeStep(String stepId, String categoryId, String challengeId, ActionSelfieStep actionSelfieStep) {
        // The selfie step payload follows the three ids, in the order they arrive.
        return serverAPI.completedOneChallengeStep(stepId,categoryId,challengeId,actionSelfieStep);
    }

    @Override
    public Observable<PromoCode> getReddemCodeStep(String categoryId, String challengeId, String stepId) {
        return serverAPI.getReddemCodeStep(categoryId,challengeId,stepId);
    }

    @Override
    public Observable<PromoCode> getReddemCodeChallenge(String hashKey, String stepId) {
        // Takes hashKey before stepId; getReddemCodeStep also puts stepId last.
        return serverAPI.getReddemCodeChallenge(hashKey, stepId);
    }

    @Override
    public Observable<ChallengeStepRespone> getStepsOfChallenges(String categoryId, String parentChallengeId) {
        // The category id comes first and the parent challenge id second, matching the parameter
        // order.
        return serverAPI.getStepsOfChallenges(categoryId,parentChallengeId);
    }
}

package com.belredex.allysian.domain.repository;

import rx.Observable;

/**
 * Counts shares of the app and of posts.
 */
public interface IViralityStatsRepository {

    Observable<Void> increaseShareCountStats(int shareCount);

    Observable<Void> increaseSharePostCount(int shareCount, String postId);
}

/*
 * Declares RxCache providers that wrap an Observable source and replay its result as a Reply
 * within each method's LifeCache window.
 */
package com.eldatia.student.mvp.model.api.cache;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.eldatia.student.mvp.model.entry.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CommonCache {
    /**
     * User lists live two minutes per DynamicKey, and EvictProvider lets a caller force a reload.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> users, DynamicKey idLastUserQueried, EvictProvider evictProvider);

    /**
     * Login results expire after two seconds.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.SECONDS)
    Observable<Reply<User>> login(Observable<User> user, String userName, String password);

    @LifeCache(duration = 0, timeUnit = TimeUnit.SECONDS)
    Observable<Reply<PayReq>> pay(Observable<PayReq> payReq, String phone, String type, String count);
}

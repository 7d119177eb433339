/*
 * Wraps a home-screen state in an RxJava Observable. The CerificationOrCollect is built once, when
 * obHomeState is called, copying the match state and KKConfig.customProvince as they are at that
 * moment. Each subscriber receives that same instance, followed by completion.
 */
package com.zenratix.kankanlife.utils;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.entity.CerificationOrCollect;

import rx.Observable;
import rx.Subscriber;

public class AuthStateHome {
    public static Observable<CerificationOrCollect> obHomeState(final int state) {
        final CerificationOrCollect cerificationOrCollect = new CerificationOrCollect();
        cerificationOrCollect.setMatch_state(state);
        cerificationOrCollect.setCustomProvince(KKConfig.customProvince);
        return Observable.create(new Observable.OnSubscribe<CerificationOrCollect>() {
            @Override
            public void call(Subscriber<? super CerificationOrCollect> subscriber) {
                subscriber.onNext(cerificationOrCollect);
                subscriber.onCompleted();
            }
        });
    }
}

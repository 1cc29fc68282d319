package com.evnorex.seehouse.util;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * <p>功能：事件总线（RxJava 1）</p>
 * post hands the event at once, on the posting thread, to every subscriber registered for its
 * class. A subscriber stays registered until its Subscription is unsubscribed.
 */
public class RxBus {

    private static volatile RxBus defaultInstance;

    private final Subject<Object, Object> bus;

    private RxBus() {
        bus = new SerializedSubject<Object, Object>(PublishSubject.create());
    }

    public static RxBus getDefault() {
        if (defaultInstance == null) {
            synchronized (RxBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new RxBus();
                }
            }
        }
        return defaultInstance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Calls action with every later event of eventType (or a subclass). An exception thrown by
     * action is logged and ends only this subscription; the bus goes on for the others.
     */
    public <T> Subscription registRxBus(Class<T> eventType, Action1<T> action) {
        return toObservable(eventType).subscribe(action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtil.printLog("RxBus", throwable);
            }
        });
    }

    private <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}

/*
 * Supplies ObservableTransformers that request Observables apply through compose. Both subscribe
 * upstream on the io scheduler and deliver on the Android main thread. The MvpView overload also
 * checks the view's type and, for lifecycle-aware views, ties the stream to that view's lifecycle
 * subject.
 */
package com.lc.huozhishop.lifecycle;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for requests: the work runs on the io scheduler and the results arrive on the main
 * thread.
 */
public class RxUtils {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        // subscribeOn sets where the upstream subscription work runs and observeOn where
        // downstream callbacks run, so any operator composed after this transformer also runs on
        // the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Also ends the request when the view goes away: an activity view at DESTROY, a fragment view
     * at DESTROY_VIEW (when its presenter detaches). A null view or any other view only gets the
     * schedulers.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(MvpView view) {
        return upstream -> {
            Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // The activity check comes first, so a view that implements both interfaces is bound
            // to the activity DESTROY event.
            if (view instanceof ActivityLifecycleable) {
                // bindUntilEvent completes the stream when the subject emits the given event; the
                // explicit type arguments tie the generic call to the subject's ActivityEvent
                // type.
                return observable.compose(RxLifecycle.<T, ActivityEvent>bindUntilEvent(
                        ((ActivityLifecycleable) view).provideLifecycleSubject(), ActivityEvent.DESTROY));
            }
            if (view instanceof FragmentLifecycleable) {
                return observable.compose(RxLifecycle.<T, FragmentEvent>bindUntilEvent(
                        ((FragmentLifecycleable) view).provideLifecycleSubject(), FragmentEvent.DESTROY_VIEW));
            }
            return observable;
        };
    }
}

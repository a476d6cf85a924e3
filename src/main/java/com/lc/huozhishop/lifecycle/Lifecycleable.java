/*
 * Exposes an RxJava Subject emitting lifecycle events of type E.
 */
package com.lc.huozhishop.lifecycle;

import io.reactivex.subjects.Subject;

public interface Lifecycleable<E> {

    Subject<E> provideLifecycleSubject();

}

/*
 * Lifecycleable whose subject emits RxLifecycle activity lifecycle events.
 */
package com.lc.huozhishop.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}

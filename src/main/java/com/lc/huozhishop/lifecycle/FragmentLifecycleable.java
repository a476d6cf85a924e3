/*
 * Lifecycleable whose subject emits RxLifecycle fragment lifecycle events.
 */
package com.lc.huozhishop.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent>  {
}

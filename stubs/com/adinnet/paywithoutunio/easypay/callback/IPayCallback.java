// Stand-in for the private easypay wrapper (com.adinnet.paywithoutunio.easypay.callback.IPayCallback),
// written for this project's calls.
package com.adinnet.paywithoutunio.easypay.callback;

/**
 * The outcome of one payment, told on the main thread.
 */
public interface IPayCallback {

    void success();

    void failed();

    void cancel();
}

// Stand-in for the 7moor customer-service UI module (com.m7.imkfsdk.utils.permission.callback.OnRequestCallback),
// written for this project's calls.
package com.m7.imkfsdk.utils.permission.callback;

public interface OnRequestCallback {
    /**
     * All the asked permissions are held.
     */
    void requestSuccess();
}

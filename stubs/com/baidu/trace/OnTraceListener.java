/*
 * Stand-in for the Baidu trace SDK (com.baidu.trace), which no registry serves: the listener that
 * hears whether the trace service and the gathering of points started or stopped (status 0 is
 * success).
 */
package com.baidu.trace;

public interface OnTraceListener {
    void onStartTraceCallback(int status, String message);

    void onStopTraceCallback(int status, String message);

    void onStartGatherCallback(int status, String message);

    void onStopGatherCallback(int status, String message);
}

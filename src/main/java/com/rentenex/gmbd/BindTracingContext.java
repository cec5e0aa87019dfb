/*
 * Wraps a Context so that each three-argument bindService call through it logs its target, its
 * flags and the caller's stack trace as warnings, then hands off to the base context unchanged.
 * unbindService logs a single line before delegating.
 */
package com.rentenex.gmbd;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.util.Log;

public class BindTracingContext extends ContextWrapper {
    private static final String TAG = "BindTrace";

    public BindTracingContext(Context base) {
        super(base);
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        ComponentName explicit = service.getComponent();
        // The label prefers the explicit component, then the action, and otherwise stays
        // "unknown".
        String target = "unknown";
        if (explicit != null) {
            target = explicit.flattenToShortString();
        } else if (service.getAction() != null) {
            target = "action:" + service.getAction();
        }
        Log.w(TAG, "bindService -> " + target + "  flags=" + flags);
        // The Throwable is never thrown; it only supplies the current call stack.
        Log.w(TAG, Log.getStackTraceString(new Throwable("bindService callsite")));
        // The base context's result is returned as is.
        return super.bindService(service, conn, flags);
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        Log.w(TAG, "unbindService");
        super.unbindService(conn);
    }
}

/*
 * Robolectric tests for BindTracingContext, which wraps the Application and logs each bind and
 * unbind under the BindTrace tag before passing the call on. Each bindService call yields two
 * entries, a target-and-flags line and a callsite trace, even when the bind returns false.
 */
package com.rentenex.gmbd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BindTracingContextTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Wraps the same app whose shadow later marks actions unbindable and records unbound
     * connections.
     */
    private final BindTracingContext context = new BindTracingContext(app);
    private final ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {}
        public void onServiceDisconnected(ComponentName name) {}
    };

    @Test
    public void bindLogsTargetFlagsAndCallsite() {
        Intent action = new Intent("com.x.BIND").setPackage("com.x");
        assertTrue(context.bindService(
                new Intent().setComponent(new ComponentName("com.x", "com.x.Svc")), conn, 1));
        assertTrue(context.bindService(action, conn, 4));
        assertTrue(context.bindService(new Intent().setPackage("com.x"), conn, 0));
        // Declared after three binds, so only the fourth call fails, and it is still logged.
        shadowOf(app).declareActionUnbindable("com.x.BIND");
        assertFalse(context.bindService(action, conn, 4));

        var logs = ShadowLog.getLogsForTag("BindTrace");
        // Four calls times two entries; messages sit at even indices, and the package-only intent
        // has neither component nor action, so it reads unknown.
        assertEquals(8, logs.size());
        assertEquals(android.util.Log.WARN, logs.get(0).type);
        assertEquals("bindService -> com.x/.Svc  flags=1", logs.get(0).msg);
        assertTrue(logs.get(1).msg.startsWith("java.lang.Throwable: bindService callsite"));
        // The callsite entry is a Throwable stack trace, so it contains this test method's frame.
        assertTrue(logs.get(1).msg.contains("bindLogsTargetFlagsAndCallsite"));
        assertEquals("bindService -> action:com.x.BIND  flags=4", logs.get(2).msg);
        assertEquals("bindService -> unknown  flags=0", logs.get(4).msg);
    }

    @Test
    public void unbindLogsThenUnbinds() {
        context.unbindService(conn);
        assertEquals("unbindService", ShadowLog.getLogsForTag("BindTrace").get(0).msg);
        // The shadow recording exactly this connection shows the call reached the wrapped app.
        assertEquals(List.of(conn), shadowOf(app).getUnboundServiceConnections());
    }
}

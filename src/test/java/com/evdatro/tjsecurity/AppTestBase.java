package com.evdatro.tjsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.prisatro.smarty.entity.UserLogin;
import com.prisatro.smarty.entity.UserLoginResponse;
import com.prisatro.smarty.httpservice.HttpService;
import com.prisatro.smarty.utils.StaticValue;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Every screen test runs against a fresh server replacement on the address StaticValue points at,
 * and signs users in the way LoginActivity does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String PASSWORD = "pass123";
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Bugly's crash handler ends the JVM on any uncaught worker-thread exception.
        Thread.setDefaultUncaughtExceptionHandler(null);
        server = StubServer.start(port());
        StaticValue.token = "";
    }

    /** The server's port, from the address the app is pointed at. */
    protected static int port() {
        return java.net.URI.create(StaticValue.INTERFACE_ADDRESS).getPort();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Stops the server replacement and answers every request with this JSON until restoreServer. */
    protected HttpServer answerAll(String json) throws IOException {
        server.stop();
        HttpServer fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
        fixed.createContext("/", ex -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        fixed.start();
        return fixed;
    }

    /** Stops the server answerAll started and starts a fresh server replacement. */
    protected void restoreServer(HttpServer fixed) throws Exception {
        fixed.stop(0);
        server = StubServer.start(port());
    }

    /** Signs in through HttpService and saves the user as LoginActivity does. */
    protected UserLoginResponse signIn(String phone) throws Exception {
        UserLogin login = new UserLogin();
        login.setAppId("YOUR_APP_ID");
        login.setPhoneNumber(phone);
        login.setPassword(PASSWORD);
        login.setUnixTimestamp(System.currentTimeMillis() / 1000);
        login.setHash("");
        UserLoginResponse r = HttpService.userLogin(login);
        assertEquals(r.getMessage(), 0, r.getStatus());
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor edit = context.getSharedPreferences(StaticValue.saveFileName, Context.MODE_PRIVATE).edit();
        edit.putString(StaticValue.saveUserid, r.getUserId());
        edit.putString(StaticValue.savePhone, r.getPhoneNumber());
        edit.putString(StaticValue.saveUserName, r.getRealName());
        edit.putString(StaticValue.saveUserToken, r.getToken());
        edit.putString(StaticValue.saveUserTokenTime, "0");
        edit.putString(StaticValue.saveCurrentTime, System.currentTimeMillis() + "");
        edit.putString(StaticValue.saveRole, r.getRole());
        edit.putString(StaticValue.saveRole_C, r.getRole());
        edit.putString(StaticValue.showManagement, r.isShowManagement() + "");
        edit.putString(StaticValue.isVerified, r.isVerified() + "");
        edit.putString(StaticValue.savePoint, r.getPoint());
        edit.commit();
        StaticValue.token = r.getToken();
        return r;
    }

    /** Runs the main looper until the condition holds; worker threads post their results to it. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the pull-to-refresh listener, which the spinner calls at the end of a draw pass that Robolectric does not run. */
    protected static void refresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Clicks and idles, so ButterKnife's static click debounce is reset for the next click. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

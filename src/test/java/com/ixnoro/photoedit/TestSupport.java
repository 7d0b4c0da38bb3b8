package com.ixnoro.photoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;

import app.api.ApiClient;
import app.model.response.UserResponse;
import app.ui.helpers.PrefsManager;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Points the app at the API server stand-in, makes users there, and runs the main looper until the
 * app's calls are answered.
 */
public final class TestSupport {
    private static final AtomicInteger users = new AtomicInteger();

    /** Starts the server stand-in in-process on a free port once, unless api.base.url names one. */
    public static synchronized void useServer() throws Exception {
        if (System.getProperty("api.base.url") == null) {
            System.setProperty("api.base.url", "http://127.0.0.1:" + ApiServer.start(0).port() + "/api/");
        }
        pointAt(System.getProperty("api.base.url"));
    }

    /** Points the app at a port of this machine where nothing listens. */
    public static synchronized void useUnreachableServer() throws Exception {
        useServer();
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        pointAt("http://127.0.0.1:" + port + "/api/");
    }

    /** Rebuilds the app's service against the given base URL, leaving the setting as it was. */
    static synchronized void pointAt(String url) {
        if (ApiClient.retrofit != null && ApiClient.retrofit.baseUrl().toString().equals(url)) {
            return;
        }
        String setting = System.getProperty("api.base.url");
        System.setProperty("api.base.url", url);
        ApiClient.service = null;
        ApiClient.getService();
        System.setProperty("api.base.url", setting);
    }

    /** Signs a new account up on the server and returns its email. */
    public static String signUp(String referralCode) throws Exception {
        useServer();
        String email = "user" + users.incrementAndGet() + "." + System.nanoTime() + "@test.com";
        assertEquals("success", ApiClient.getService()
                .signUp("1.0.1", email, "Ann", "Lee", "secret", referralCode, "imei").execute().body().status);
        return email;
    }

    /** Logs the account in on the server and stores it as the app's user, as a login does. */
    public static UserResponse.UserDetails logIn(String email) throws Exception {
        UserResponse response = ApiClient.getService().login("1.0.1", email, "secret").execute().body();
        PrefsManager prefs = new PrefsManager(RuntimeEnvironment.getApplication());
        prefs.saveUserDetails(response.userDetails);
        prefs.setFirstTimeLogin(false);
        return response.userDetails;
    }

    /** Waits for every call in flight, running the callbacks Retrofit posts to the main looper. */
    public static void awaitCalls() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        Dispatcher dispatcher = ((OkHttpClient) ApiClient.retrofit.callFactory()).dispatcher();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                shadowOf(Looper.getMainLooper()).idle();
                if (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0) {
                    return;
                }
            }
            if (System.currentTimeMillis() > deadline) {
                fail("no answer from the server");
            }
            Thread.sleep(10);
        }
    }
}

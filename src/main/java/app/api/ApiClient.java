package app.api;

import json.core.o;

import d.A;
import d.F;
import d.a.e_2;

import f.B;
import f.G;
import f.I;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    public static ApiService service;
    public static G retrofit;

    /**
     * Builds the client and service on the first call and keeps both in static fields; later calls
     * return the stored service without rebuilding anything.
     */
    public static ApiService getService() {
        // Read once so the null test and the returned value use the same reference.
        ApiService current = service;
        if (current == null) {

            F.a_2 httpBuilder = new F.a_2(new F(new F.a_2()));
            // connect, read and write timeouts
            httpBuilder.y = e_2.a("timeout", 60L, TimeUnit.SECONDS);
            httpBuilder.z = e_2.a("timeout", 60L, TimeUnit.SECONDS);
            httpBuilder.A = e_2.a("timeout", 60L, TimeUnit.SECONDS);
            F client = new F(httpBuilder);

            B platform = B.a;
            List converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();

            I.a("https://service.example/api/", "baseUrl == null");
            A baseUrl = A.b("https://service.example/api/");
            I.a(baseUrl, "baseUrl == null");
            List<String> segments = baseUrl.g;
            // Rejects a base URL whose last path segment is not empty, that is, one not ending in
            // a slash, with IllegalArgumentException.
            if (!"".equals(segments.get(segments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            I.a(client, "client == null");
            I.a(client, "factory == null");

            f.a.a.a_2 converter =
                    new f.a.a.a_2(new o());
            I.a(converter, "factory == null");
            converterFactories.add(converter);

            Executor callbackExecutor = platform.a();
            List adapters = new ArrayList<>(callAdapterFactories);
            adapters.addAll(platform.a(callbackExecutor));
            // size counts the entry added first below plus these factories, so it is 2 with the
            // one converter added above; capacity adds platform.c() for the platform's entries.
            int size = converterFactories.size() + 1;
            int capacity = platform.c() + size;
            List converters = new ArrayList<>(capacity);
            // The list keeps this order: this entry first, then the factories above, then the
            // platform's own.
            converters.add(new f.a_2());
            converters.addAll(converterFactories);
            converters.addAll(platform.b());
            // These are read-only views, and the lists behind them are local, so nothing can
            // change them after this.
            List converterList = Collections.unmodifiableList(converters);
            List adapterList = Collections.unmodifiableList(adapters);

            retrofit = new G(client, baseUrl, converterList, adapterList, callbackExecutor, false);
            service = retrofit.a(ApiService.class);
            return service;
        }

        return current;
    }

    /**
     * Returns the value so it can be checked inline; null throws a NullPointerException with no
     * message.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    // Path of the url, followed by its query if there is one
    public static String requestPath(A url) {
        String path = url.b();
        String query = url.d();
        // An empty query still appends "?": "/a" and "" give "/a?", while "/a" and "k=1" give
        // "/a?k=1".
        return query != null ? path + "?" + query : path;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The match is exact and case-sensitive, so "get" returns true; a null method throws
     * NullPointerException.
     */
    public static boolean permitsRequestBody(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }
}

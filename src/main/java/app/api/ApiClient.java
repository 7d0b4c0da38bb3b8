package app.api;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClient {
    public static ApiService service;
    public static Retrofit retrofit;

    /**
     * Builds the client and service on the first call and keeps both in static fields; later calls
     * return the stored service without rebuilding anything.
     */
    public static ApiService getService() {
        // Read once so the null test and the returned value use the same reference.
        ApiService current = service;
        if (current == null) {

            OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
            // connect, read and write timeouts
            httpBuilder.connectTimeout(60L, TimeUnit.SECONDS);
            httpBuilder.readTimeout(60L, TimeUnit.SECONDS);
            httpBuilder.writeTimeout(60L, TimeUnit.SECONDS);
            OkHttpClient client = httpBuilder.build();

            // baseUrl rejects a base URL whose last path segment is not empty, that is, one not
            // ending in a slash, with IllegalArgumentException.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", "https://service.example/api/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build();
            service = retrofit.create(ApiService.class);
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
    public static String requestPath(HttpUrl url) {
        String path = url.encodedPath();
        String query = url.encodedQuery();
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

/*
 * Robolectric tests for two groups of static helpers: TextBuilders, which append to a given
 * builder, and ApiClient's service cache and request helpers. The first test compares each result
 * with the whole builder content, prefix included, and reads a log line back through ShadowLog.
 * The second swaps ApiClient.service out and puts it back in a finally block.
 */
package app;

import static org.junit.Assert.*;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Xml;

import app.api.ApiClient;
import app.api.ApiService;
import app.util.TextBuilders;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void textBuildersAppendAndReturnTheWholeContent() throws Exception {
        assertEquals("(String, String)",
                TextBuilders.appendClassNames(String.class, new StringBuilder("("), ", ", ")"));
        RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication());
        assertEquals("at " + view, TextBuilders.appendViewInfo(view, new StringBuilder("at ")));
        assertEquals("a:null;", TextBuilders.appendObject(TextBuilders.newBuilder("a:"), null, ";"));
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        parser.next();
        assertEquals("x" + parser.getPositionDescription() + "!",
                TextBuilders.appendPosition(parser, new StringBuilder("x"), "!"));
        // ShadowLog records log calls, so the message and its level can be read back under the
        // tag.
        TextBuilders.logVerbose("count=", 3, "Tag");
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Tag").get(0);
        assertEquals(Log.VERBOSE, item.type);
        assertEquals("count=3", item.msg);
    }

    @Test
    public void apiClientHelpers() {
        // ApiClient.service is shared static state; the saved value is restored even if an
        // assertion fails, so other tests keep theirs.
        ApiService saved = ApiClient.service;
        try {
            // Clearing it makes getService build a service; the repeat call must return that same
            // instance and the same HTTP client.
            ApiClient.service = null;
            ApiService service = ApiClient.getService();
            OkHttpClient client = (OkHttpClient) ApiClient.retrofit.callFactory();
            assertSame(service, ApiClient.getService());
            assertSame(client, ApiClient.retrofit.callFactory());
            // The base URL comes from the api.base.url system property when it is set.
            assertEquals(System.getProperty("api.base.url", "https://service.example/api/"),
                    ApiClient.retrofit.baseUrl().toString());
            assertEquals(60000, client.readTimeoutMillis());
        } finally {
            ApiClient.service = saved;
        }
        Object value = new Object();
        assertSame(value, ApiClient.checkNotNull(value));
        assertThrows(NullPointerException.class, () -> ApiClient.checkNotNull(null));
        // requestPath drops scheme and host and keeps any query, even an empty one after '?'.
        assertEquals("/a/b", ApiClient.requestPath(HttpUrl.get("http://h/a/b")));
        assertEquals("/a?", ApiClient.requestPath(HttpUrl.get("http://h/a?")));
        assertEquals("/a?k=1&j", ApiClient.requestPath(HttpUrl.get("http://h/a?k=1&j")));
        ApiClient.checkArgument(true);
        assertThrows(IllegalArgumentException.class, () -> ApiClient.checkArgument(false));
        // The asserted cases show a case-sensitive check: POST and lowercase get are allowed, GET
        // and HEAD are not.
        assertTrue(ApiClient.permitsRequestBody("POST"));
        assertTrue(ApiClient.permitsRequestBody("get"));
        assertFalse(ApiClient.permitsRequestBody("GET"));
        assertFalse(ApiClient.permitsRequestBody("HEAD"));
    }
}

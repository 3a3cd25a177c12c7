/*
 * Runs UpgradeManager.checkUpgrade against a MockWebServer that holds four queued replies,
 * checking each callback outcome in turn, then the retry path once the replies run out.
 */
package app.optional.upgrade;

import static org.mockito.Mockito.*;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerTest {

    UpgradeCallback callback = mock(UpgradeCallback.class);

    private void check(String appId) {
        UpgradeManager.getInstance().checkUpgrade(RuntimeEnvironment.getApplication(), appId, "m", "en", callback);
    }

    @Test
    public void checkUpgrade() {
        MockWebServer server = new MockWebServer();
        for (String body : new String[] {"{\"data\":{\"text\":\"2\",\"url\":\"u\"}}",
                "{\"data\":{\"text\":\"2\"}}", "{\"data\":{\"text\":\"2\"}}", "{\"code\":3,\"message\":\"m\"}"}) {
            server.enqueue(new MockResponse().setBody(body));
        }
        // Set before the first check, because the ChannelConstants stub reads this property only
        // once, when its class loads.
        System.setProperty("server.url", server.url("/").toString());
        check("a");
        verify(callback, timeout(9000)).onUpgradeAvailable(argThat(data -> data.url.equals("u")));
        // The second reply has no url, which the test expects to mean no upgrade for app id a.
        check("a");
        verify(callback, timeout(9000)).onNoUpgrade();
        // The same url-less reply counts as an upgrade for app id bsdkintl, hence the second
        // onUpgradeAvailable.
        check("bsdkintl");
        verify(callback, timeout(9000).times(2)).onUpgradeAvailable(any());
        check("a");
        verify(callback, timeout(9000)).onFailure(3, "m");
        // With no replies left, requests time out, and the stub interceptor reports that as error
        // -7.
        for (int n = 1; n <= 5; n++) {
            check("a");
            verify(callback, timeout(15000)).onRetryableFailure(eq(-7), anyString(), eq(n));
        }
        check("a");
        verify(callback, timeout(15000)).onFailure(eq(-1), anyString());
    }
}

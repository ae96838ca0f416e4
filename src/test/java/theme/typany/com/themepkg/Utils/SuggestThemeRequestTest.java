/*
 * Checks that SuggestThemeRequest rejects bodies that are not a complete list of themes, and that
 * getPackageNameFromUri reads the id parameter.
 */
package theme.typany.com.themepkg.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SuggestThemeRequestTest {

    /**
     * Returns the response's error, which is null on success. The listeners may be null because
     * only parsing runs.
     */
    static Object parse(String body) {
        SuggestThemeRequest request = new SuggestThemeRequest(new ThemeConfig(), "http://www.skins.example/", null, null);
        return request.parseNetworkResponse(new NetworkResponse(body.getBytes(StandardCharsets.UTF_8))).error;
    }

    @Test
    public void answersThatAreNotAListOfThemesFail() {
        assertNull(parse("[{\"id\": \"1\", \"name\": \"A\", \"thumbnailUrl\": \"t\", \"themeUrl\": \"u\"}]"));
        assertTrue(parse("<html>busy</html>") instanceof ParseError);
        // Entries missing thumbnailUrl and themeUrl fail the whole body.
        assertTrue(parse("[{\"id\": \"1\", \"name\": \"A\"}]") instanceof ParseError);
    }

    @Test
    public void packageNameIsTheIdOfAStoreUrl() {
        assertEquals("blue.ocean", NetworkUtils.getPackageNameFromUri("https://play.google.com/store/apps/details?id=blue.ocean&hl=en"));
        assertEquals("blue.ocean", NetworkUtils.getPackageNameFromUri("market://details?id=blue.ocean"));
        // A url that has the name only in its path has no id parameter and gives null.
        assertNull(NetworkUtils.getPackageNameFromUri("https://www.skins.example/theme/blue.ocean"));
    }
}

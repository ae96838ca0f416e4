/*
 * A Volley GET request that parses the skins API's answer into SkinItem objects and hands the list
 * to a ResponseListener. Parsing runs in parseNetworkResponse. On success Volley then calls
 * deliverResponse with the list; on failure it passes the ParseError to the error listener.
 */
package theme.typany.com.themepkg.Utils;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import theme.typany.com.themepkg.model.SkinItem;

/**
 * Asks the skins API for suggested themes: a JSON array of {id, name, thumbnailUrl, themeUrl}
 */
public final class SuggestThemeRequest extends Request<List<SkinItem>> {
    private final ResponseListener listener;

    public SuggestThemeRequest(ThemeConfig config, String url, ResponseListener listener, ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<List<SkinItem>> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body must be a top-level JSON array in UTF-8; an object or an HTML answer throws
            // JSONException here.
            JSONArray array = new JSONArray(new String(response.data, StandardCharsets.UTF_8));
            List<SkinItem> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                SkinItem item = new SkinItem();
                // getString throws when a key is missing, so one incomplete entry fails the whole
                // response, while an empty array succeeds with an empty list.
                item.id = object.getString("id");
                item.name = object.getString("name");
                item.thumbnailUrl = object.getString("thumbnailUrl");
                item.themeUrl = object.getString("themeUrl");
                items.add(item);
            }
            return Response.success(items, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(List<SkinItem> items) {
        this.listener.onResponse(items);
    }
}

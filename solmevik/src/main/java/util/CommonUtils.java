package util;

import android.content.Context;
import android.view.View;

import com.solmevik.resource.widget.EmptyView;

import org.json.JSONObject;

import app.util.RequestBodies;
import okhttp3.RequestBody;

/** Small helpers of the battle screens: a JSON request body, a list's empty view. */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static RequestBody toRequestBody(JSONObject params) {
        return RequestBodies.Companion.createJsonBody(params);
    }

    /** An empty view with the given picture and text. */
    public static View createEmptyView(Context context, int drawableRes, String text) {
        EmptyView emptyView = new EmptyView(context);
        emptyView.setEmptyIcon(drawableRes);
        emptyView.setTitle(text);
        return emptyView;
    }
}

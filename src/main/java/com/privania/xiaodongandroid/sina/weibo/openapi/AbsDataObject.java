/*
 * Base implementation of IParseable that turns a JSON string into a JSONObject and hands it to the
 * object overload. Subclasses override parse(JSONObject) to build their model.
 */
package com.privania.xiaodongandroid.sina.weibo.openapi;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AbsDataObject implements IParseable {

    /*
     * (non-Javadoc)
     * @see com.privania.xiaodongandroid.sina.weibo.openapi.IParseable#parse(java.lang.String)
     */
    @Override
    public Object parse(String jsonStr) {
        Object obj = null;
        // Null or empty input skips parsing and returns null.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                obj = parse(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return obj;
    }

    /*
     * (non-Javadoc)
     * @see com.privania.xiaodongandroid.sina.weibo.openapi.IParseable#parse(org.json.JSONObject)
     */
    @Override
    public Object parse(JSONObject object) {
        // Returns null unless a subclass overrides it.
        return null;
    }
}

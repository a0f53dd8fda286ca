/*
 * Builds a GroupTag from a JSON object, returning null for null input.
 */
package com.privania.xiaodongandroid.sina.weibo.openapi;

import org.json.JSONObject;

public class GroupTag {
    public String tag;

    public static GroupTag parse(JSONObject json) {
        if (json == null) {
            return null;
        }

        final GroupTag tag = new GroupTag();

        return tag;
    }

}

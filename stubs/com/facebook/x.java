// Stand-in for the Facebook SDK's Graph response (short name x): the JSON, or the error.
package com.facebook;

import org.json.JSONObject;

public class x {

    private final JSONObject json;
    private final n error;

    x(JSONObject json, n error) {
        this.json = json;
        this.error = error;
    }

    public JSONObject a() {
        return json;
    }

    public n c() {
        return error;
    }

    @Override
    public String toString() {
        return "{Response: graphObject: " + json + ", error: " + (error == null ? null : error.getMessage()) + "}";
    }
}

// Stand-in for the Facebook SDK's Graph request (short name u) and the Graph server: the Graph is
// an in-memory map of path to JSON, empty at first, that a test or a run fills. A request answers
// the JSON at its path at once, or an error when nothing is there.
package com.facebook;

import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class u {

    public interface d {
        void a(JSONObject object, x response);
    }

    public interface b_2 {
        void a(x response);
    }

    public static final Map<String, JSONObject> graph = new HashMap<>();

    private final String path;
    private Bundle parameters;
    private final b_2 callback;

    public u(a_2 token, String path, Bundle parameters, y method, b_2 callback) {
        this.path = path.startsWith("/") ? path.substring(1) : path;
        this.parameters = parameters;
        this.callback = callback;
    }

    public static u a(a_2 token, final d callback) {
        return new u(token, "me", null, y.GET, new b_2() {
            @Override
            public void a(x response) {
                callback.a(response.a(), response);
            }
        });
    }

    public void a(Bundle parameters) {
        this.parameters = parameters;
    }

    public void j() {
        Log.i("GraphRequest", path + " " + parameters);
        JSONObject json = graph.get(path);
        callback.a(new x(json, json == null ? new n("nothing at " + path) : null));
    }
}

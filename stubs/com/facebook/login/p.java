// Stand-in for the Facebook SDK's login manager (short name p) and sign-in service: a login
// answers cancel when the Graph holds no "me", else success with a current access token; logout
// clears the token. Callbacks run at once.
package com.facebook.login;

import android.app.Activity;

import com.facebook.a_2;
import com.facebook.j;
import com.facebook.l;
import com.facebook.u;

import java.util.Collection;

public class p {

    private static final p instance = new p();

    private l<r> callback;

    public static p a() {
        return instance;
    }

    public void a(j callbackManager, l<r> callback) {
        this.callback = callback;
    }

    public void a(Activity activity, Collection<String> permissions) {
        if (!u.graph.containsKey("me")) {
            callback.a();
            return;
        }
        a_2.a(new a_2());
        callback.a(new r());
    }

    public void b() {
        a_2.a(null);
    }
}

// Stand-in for the Facebook SDK's callback (short name l): success, cancel and error.
package com.facebook;

public interface l<T> {

    void a(T result);

    void a();

    void a(n error);
}

// Stand-in for the Facebook SDK's login result (short name r).
package com.facebook.login;

public class r {
}

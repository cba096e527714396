// Stand-in for the Facebook SDK's HTTP method (short name y).
package com.facebook;

public enum y {
    GET
}

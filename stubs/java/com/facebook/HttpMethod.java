/* Stand-in for the Facebook SDK's HTTP methods (sign-in and graph service, not rebuilt). */
package com.facebook;

public enum HttpMethod {
    GET, POST
}

/* Stand-in for the Facebook SDK's request error (graph service, not rebuilt). */
package com.facebook;

public class FacebookRequestError {
    private final FacebookException exception;

    FacebookRequestError(String message) {
        exception = new FacebookException(message);
    }

    public FacebookException getException() {
        return exception;
    }
}

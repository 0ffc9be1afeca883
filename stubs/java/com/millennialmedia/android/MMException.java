// Stand-in for the Millennial Media 5.x request error.
package com.millennialmedia.android;

public class MMException extends Exception {
    public MMException(String message) {
        super(message);
    }
}

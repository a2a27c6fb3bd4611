/*
 * Checked exception for media library failures that can carry a message, a cause, both or neither,
 * and each of the four constructors passes them straight to Exception.
 */
package com.ixsavel.radio.play.lib;

public class LibMediaException extends Exception {

    private static final long serialVersionUID = -1909522348226924189L;

    public LibMediaException() {
        super();
    }

    public LibMediaException(String message) {
        super(message);
    }

    public LibMediaException(Throwable throwable) {
        super(throwable);
    }

    public LibMediaException(String message, Throwable throwable) {
        super(message, throwable);
    }
}

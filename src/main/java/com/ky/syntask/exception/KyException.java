/*
 * Carries a TaskUtil type next to its message; TaskUtil passes that type to listeners, and
 * LazyBaseFragment.handleError branches on it.
 */
package com.ky.syntask.exception;

/**
 * A failed request. The type is the one that TaskUtil reports: no connection, or a server error
 * (an HTTP error, an error code in the reply or an unreadable reply).
 */
public class KyException extends Exception {
    private final int type;

    public KyException(int type, String message) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

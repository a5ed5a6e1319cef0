package com.veldenix.kapdiya.mylibrary;

import java.io.IOException;

/**
 * Signals that the content length exceeds the limit.
 */
public class ContentTooLongException extends IOException {

    /**
     * A fixed ID keeps serialized instances compatible if fields change.
     */
    private static final long serialVersionUID = -924287689552495383L;

    public ContentTooLongException(final String message) {
        super(message);
    }
}

/*
 * An IOException subtype carrying only a text message, so callers can catch constraint violations
 * apart from other I/O errors.
 */
package com.veldenix.kapdiya.mylibrary;

import java.io.IOException;

/**
 * Signals a violation of message constraints.
 */
public class MessageConstraintException extends IOException {

    private static final long serialVersionUID = 6077207720446368695L;

    public MessageConstraintException(final String message) {
        super(message);
    }

}

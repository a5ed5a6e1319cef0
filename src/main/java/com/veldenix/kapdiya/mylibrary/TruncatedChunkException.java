/*
 * A chunk-coding error subtype with only a message, letting handlers tell a cut-short chunk apart
 * from other malformed chunk encodings.
 */
package com.veldenix.kapdiya.mylibrary;

import org.apache.http.MalformedChunkCodingException;

/**
 * Signals that the chunk is truncated.
 */
public class TruncatedChunkException extends MalformedChunkCodingException {

    private static final long serialVersionUID = -23506263930279460L;

    public TruncatedChunkException(final String message) {
        super(message);
    }
}

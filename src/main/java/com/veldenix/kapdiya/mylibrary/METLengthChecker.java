package com.veldenix.kapdiya.mylibrary;

/**
 * Computes the length of a piece of text.
 */
public abstract class METLengthChecker {
    /**
     * Subclasses define the count, which may differ from text.length().
     */
    public abstract int getLength(CharSequence text);
}

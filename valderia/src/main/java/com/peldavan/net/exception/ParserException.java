package com.peldavan.net.exception;

/**
 * A response body that does not have the form its parser expects.
 */
public class ParserException extends Exception {

    public ParserException() {
        super("response could not be parsed");
    }
}

/*
 * Stand-in for the engine's record exception, which the stand-in host's services throw.
 */
package com.ibm.gre.engine.util;

/**
 * A record that is duplicated or missing.
 */
public class RecordManagerException extends Exception {

    public RecordManagerException(String message) {
        super(message);
    }
}

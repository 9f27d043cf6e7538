/*
 * Stand-in for the engine's validation helper.
 */
package com.ibm.gre.engine.util;

/**
 * Checks on form values.
 */
public class ValidationUtil {

    /** True for null or blank. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}

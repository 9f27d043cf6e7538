/*
 * Stand-in for the engine's conversion helper.
 */
package com.ibm.gre.engine.util;

/**
 * Converts stored text to values.
 */
public class ConversionUtil {

    /** True only for "true", in any case; null gives false. */
    public static boolean stringToBoolean(String s) {
        return Boolean.valueOf(s).booleanValue();
    }
}

/*
 * Declares an empty class with no fields or methods.
 */
package com.meldevo.trunk.util;

public class ErrorCodeUtil {

}

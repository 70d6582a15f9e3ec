/*
 * Declares an empty final class with no fields or methods.
 */
package com.obralix;

public final class AdHelperBackport {
}

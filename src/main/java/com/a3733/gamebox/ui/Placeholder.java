/*
 * An empty final class with no fields, methods or constructors.
 */
package com.a3733.gamebox.ui;

public final class Placeholder {
}

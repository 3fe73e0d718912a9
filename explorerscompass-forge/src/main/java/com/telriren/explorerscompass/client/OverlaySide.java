/*
 * Two constants, LEFT and RIGHT, with no fields or methods.
 */
package com.telriren.explorerscompass.client;

public enum OverlaySide {
    LEFT,
    RIGHT
}

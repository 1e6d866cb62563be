/*
 * Holds the id of one array resource, gradient_arc_color, at type 0x03, entry 4.
 */
package com.daltavia.pins_common;

public final class R$array {
    public static final int gradient_arc_color = 2130903044;
}

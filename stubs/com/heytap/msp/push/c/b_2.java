package com.heytap.msp.push.c;

/**
 * Stand-in for HeyTap (OPPO) push's data message, under the shrunk name the app imports ({@code i()}
 * is its content). No push service delivers one here, so it has none.
 */
public class b_2 {

    public String i() {
        return null;
    }
}

/*
 * Stand-in for an unidentified library whose shrunk name `com.b.a.a_2` MainApp.onCreate calls.
 * No package registry serves it under this name; it has only the called member, which does nothing.
 */
package com.b.a;

public final class a_2 {

    private a_2() {
    }

    public static void a() {
    }
}

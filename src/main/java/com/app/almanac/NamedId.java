/*
 * Pairs an int id with a name through the constructor; both fields stay public and mutable.
 */
package com.app.almanac;

public final class NamedId {
    public int id;
    public String name;

    public NamedId(int id, String name) {
        this.id = id;
        this.name = name;
    }
}

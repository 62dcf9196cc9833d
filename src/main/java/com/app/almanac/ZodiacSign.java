/*
 * Plain holder for one zodiac sign's id, drawable resource and display name, all public and
 * changeable.
 */
package com.app.almanac;

/**
 * One of the twelve star signs: its id, its drawable and its name.
 */
public final class ZodiacSign {
    public int id;
    public int image;
    public String name;

    public ZodiacSign(int id, int image, String name) {
        this.id = id;
        this.image = image;
        this.name = name;
    }
}

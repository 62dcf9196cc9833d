/*
 * Record for a card with a string cardId, title, content and category, each printed by toString.
 */
package com.app.almanac;

public final class ProverbCard {
    public String cardId;
    public String title;
    public String content;
    public String category;

    @Override
    public final String toString() {
        return "BangVanKhan [id=" + this.cardId + ", title=" + this.title + ", content=" + this.content + ", category=" + this.category + "]";
    }
}

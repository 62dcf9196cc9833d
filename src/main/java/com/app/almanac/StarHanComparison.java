/*
 * Combines a star review and a han review with an age and a male flag; toString nests the two
 * reviews' own strings.
 */
package com.app.almanac;

public final class StarHanComparison {
    public StarReviewEntry starComment;
    public HanReviewEntry hanComment;
    public int age;
    public boolean isMale;

    @Override
    public final String toString() {
        return "BangSaoHan [binhSao=" + this.starComment + ", binhHan=" + this.hanComment + ", tuoi=" + this.age + ", isNam=" + this.isMale + "]";
    }
}

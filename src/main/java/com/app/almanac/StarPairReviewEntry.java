package com.app.almanac;

/**
 * One age row holding the star and han texts for men and women, set directly.
 */
public final class StarPairReviewEntry {
    public int id;
    public String age;
    public String starYearMan;
    public String starWomanMan;
    public String hanYearMan;
    public String hanWomanMan;

    @Override
    public final String toString() {
        return "BangBinhSaoBinhHan [id=" + this.id + ", tuoi=" + this.age + ", namSao=" + this.starYearMan + ", nuSao=" + this.starWomanMan + ", namHan=" + this.hanYearMan + ", nuHan=" + this.hanWomanMan + "]";
    }
}

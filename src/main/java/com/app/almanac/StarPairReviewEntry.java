/*
 * Record keyed by id that stores the age as text plus separate star and han texts for men and
 * women, all printed by toString.
 */
package com.app.almanac;

public final class StarPairReviewEntry {
    public int id;
    public String age;
    public String starMan;
    public String starWoman;
    public String hanMan;
    public String hanWoman;

    @Override
    public final String toString() {
        return "BangBinhSaoBinhHan [id=" + this.id + ", tuoi=" + this.age + ", namSao=" + this.starMan + ", nuSao=" + this.starWoman + ", namHan=" + this.hanMan + ", nuHan=" + this.hanWoman + "]";
    }
}

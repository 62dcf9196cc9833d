/*
 * Text-only record for a zodiac year entry: name, element, clashing age, Chinese and Vietnamese
 * names, meaning, week and personality, all printed by toString.
 */
package com.app.almanac;

public final class ZodiacYearEntry {
    public String zodiacName;
    public String element;
    public String clashingAge;
    public String chineseName;
    public String vietnameseName;
    public String meaning;
    public String week;
    public String personality;

    @Override
    public final String toString() {
        return "BangHoaGiap [ten=" + this.zodiacName + ", hanh=" + this.element + ", tuoiXung=" + this.clashingAge + ", tiengHan=" + this.chineseName + ", tiengViet=" + this.vietnameseName + ", yNghia=" + this.meaning + ", Tuan=" + this.week + ", TuongTinh=" + this.personality + "]";
    }
}

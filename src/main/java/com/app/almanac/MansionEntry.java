/*
 * Record for a mansion entry keyed by mansionId, holding its name, animal, element and four
 * commentary strings; toString prints every field.
 */
package com.app.almanac;

public final class MansionEntry {
    public int mansionId;
    public String mansionName;
    public String animal;
    public String element;
    public String chineseBlame;
    public String vietnameseProverb;
    public String starComment;
    public String starEmailComment;

    @Override
    public final String toString() {
        return "BangNhiThapBatTu [id=" + this.mansionId + ", ten=" + this.mansionName + ", conVat=" + this.animal + ", hanh=" + this.element + ", thanBiTrachCatTQ=" + this.chineseBlame + ", thongThuVN=" + this.vietnameseProverb + ", binhSao=" + this.starComment + ", binhSaoEmail=" + this.starEmailComment + "]";
    }
}

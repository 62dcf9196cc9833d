/*
 * Holds fixed Vietnamese lookup data as static fields and has no methods. The data is 28
 * twelve-entry arrays of earthly-branch names, one a doubled sequence. There are two twelve-entry
 * arrays of stem names and a set of favourable and unfavourable activity phrases. None of the
 * fields is final, so any code in the package can replace an array or change an entry. Each array
 * has exactly 12 entries, so valid indexes are 0 to 11 and any other index throws
 * ArrayIndexOutOfBoundsException.
 */
package com.app.utils;

public final class LunarData {
    /**
     * Public, static and non-final, so code in any package can reassign it.
     */
    public static String emptyText = "";
    /**
     * The twelve branches in cyclic order from Tý, so index 0 is Tý and index 11 is Hợi;
     * branchSeqEight holds the same sequence.
     */
    static String[] branchSeqOne = {"Tý", "Sửu", "Dần", "Mão", "Thìn", "Tị", "Ngọ", "Mùi", "Thân", "Dậu", "Tuất", "Hợi"};

    /**
     * Takes every second branch starting at Tị and writes the six names twice, so index i and
     * index i+6 return the same name.
     */
    static String[] branchSeqTwo =    {"Tị", "Mùi", "Dậu", "Hợi", "Sửu", "Mão","Tị", "Mùi", "Dậu", "Hợi", "Sửu", "Mão"};

    /**
     * The cyclic order reversed, starting at Hợi, so index 0 is Hợi and index 11 is Tý.
     */
    static String[] branchSeqThree =    {"Hợi", "Tuất", "Dậu", "Thân", "Mùi", "Ngọ", "Tị", "Thìn", "Mão", "Dần", "Sửu", "Tý"};

    /**
     * Every second branch from Ngọ, written twice; branchSeqEleven has the same contents.
     */
    static String[] branchSeqFour =    {"Ngọ", "Thân", "Tuất", "Tý", "Dần", "Thìn","Ngọ", "Thân", "Tuất", "Tý", "Dần", "Thìn"};

    /**
     * The cyclic order rotated to start at Tuất, so index i holds entry (i+10) mod 12 of
     * branchSeqOne; branchSeqTwentySeven is identical.
     */
    static String[] branchSeqFive =    {"Tuất", "Hợi", "Tý", "Sửu", "Dần", "Mão", "Thìn", "Tị", "Ngọ", "Mùi", "Thân", "Dậu"};

    static String[] branchSeqSix  =    {"Dần", "Thân", "Mão",  "Dậu", "Thìn", "Tuất","Tị", "Hợi", "Ngọ", "Tý", "Mùi", "Sửu"};

    /**
     * Rotated to start at Ngọ, so index i holds entry (i+6) mod 12 of branchSeqOne;
     * branchSeqSeventeen is identical.
     */
    static String[] branchSeqSeven =    {"Ngọ", "Mùi",  "Thân", "Dậu", "Tuất", "Hợi", "Tý", "Sửu", "Dần", "Mão", "Thìn","Tị"};

    static String[] branchSeqEight =    {"Tý","Sửu","Dần","Mão","Thìn","Tị","Ngọ","Mùi","Thân","Dậu","Tuất","Hợi"};

    static String[] branchSeqNine =    {"Mùi","Dậu","Hợi","Sửu","Mão","Tị",
            "Mùi","Dậu","Hợi","Sửu","Mão","Tị"};

    static String[] branchSeqTen =    {"Tuất","Tý","Dần","Thìn","Ngọ","Thân",
            "Tuất","Tý","Dần","Thìn","Ngọ","Thân"};

    static String[] branchSeqEleven =    {"Ngọ","Thân","Tuất","Tý","Dần","Thìn",
            "Ngọ","Thân","Tuất","Tý","Dần","Thìn"};

    static String[] branchSeqTwelve =    {"Dậu","Mão","Tuất","Thìn","Hợi","Tị",
            "Tý","Ngọ","Sửu","Mùi","Dần","Thân"};

    /**
     * Each of six alternate branches appears twice in a row, so indexes 2k and 2k+1 give the same
     * value, for example 4 and 5 both give Tý.
     */
    static String[] doubledBranchSeq= {"Thân","Thân","Tuất","Tuất","Tý","Tý","Dần","Dần","Thìn","Thìn","Ngọ","Ngọ"};

    static String[] branchSeqFourteen =    {"Tuất","Sửu","Dần","Tị","Dậu","Mão",
            "Tý","Ngọ","Thân","Thìn","Thân","Mùi"};

    static String[] branchSeqFifteen =    {"Tị","Tý","Mùi","Dần","Dậu","Thìn",
            "Hợi","Ngọ","Sửu","Thân","Mão","Tuất"};

    static String[] branchSeqSixteen =    {"Tuất","Thìn","Hợi","Tị","Tý","Ngọ",
            "Sửu","Mùi","Dần","Thân","Mão","Dậu"};

    static String[] branchSeqSeventeen =    {"Ngọ","Mùi","Thân","Dậu","Tuất","Hợi",
            "Tý","Sửu","Dần","Mão","Thìn","Tị"};

    /**
     * Rotated to start at Tị, so index i holds entry (i+5) mod 12 of branchSeqOne.
     */
    static String[] branchSeqEighteen =    {"Tị","Ngọ","Mùi","Thân","Dậu","Tuất",
            "Hợi","Tý","Sửu","Dần","Mão","Thìn"};
    static String[] branchSeqNineteen =  {"Tý","Tị","Mùi","Mão","Thân","Tuất",
            "Sửu","Hợi","Ngọ","Dậu","Dần","Thìn"};

    /**
     * Cycles four names three times, so index i and i+4 match; the trailing comma is legal in a
     * Java array initializer.
     */
    static String[] branchSeqTwenty =    {"Tý","Mão","Ngọ","Dậu",
            "Tý","Mão","Ngọ","Dậu",
            "Tý","Mão","Ngọ","Dậu",};

    /**
     * The reversed order starting at Tuất, so index 0 is Tuất and index 11 is Hợi.
     */
    static String[] branchSeqTwentyOne =  {"Tuất","Dậu","Thân","Mùi","Ngọ","Tị",
            "Thìn","Mão","Dần","Sửu","Tý","Hợi"};
    static String[] branchSeqTwentyTwo =  {"Sửu","Mùi","Dần","Thân","Mão","Dậu",
            "Thìn","Tuất","Tị","Hợi","Tý","Ngọ"};
    static String[] branchSeqTwentyThree =  {"Thân","Tuất","Tuất","Hợi","Sửu","Sửu",
            "Dần","Thìn","Thìn","Tị","Mùi","Mùi"};
    static String[] branchSeqTwentyFour =  {"Tị","Tý","Sửu","Thân","Mão","Tuất",
            "Hợi","Ngọ","Mùi","Dần","Dậu","Thìn"};
    /**
     * Four names, each written three times in a row, so indexes 0 to 2 give Hợi and indexes 9 to
     * 11 give Thân.
     */
    static String[] branchSeqTwentyFive =  {"Hợi","Hợi","Hợi","Dần","Dần","Dần",
            "Tị","Tị","Tị","Thân","Thân","Thân"};
    static String[] branchSeqTwentySix =  {"Dần","Tị","Thân","Hợi","Mão","Ngọ",
            "Dậu","Tý","Thìn","Mùi","Tuất","Sửu"};

    static String[] branchSeqTwentySeven =  {"Tuất","Hợi","Tý","Sửu","Dần","Mão",
            "Thìn","Tị","Ngọ","Mùi","Thân","Dậu"};
    /**
     * Rotated to start at Thìn, so index i holds entry (i+4) mod 12 of branchSeqOne.
     */
    static String[] branchSeqTwentyEight =  {"Thìn","Tị","Ngọ","Mùi","Thân","Dậu",
            "Tuất","Hợi","Tý","Sửu","Dần","Mão"};

    /**
     * Twelve stem entries with repeats: Mậu sits at indexes 2 and 11, and Kỷ at indexes 5 and 8.
     */
    static String[] stemSeqOne = {"Giáp", "Ất", "Mậu", "Bính", "Đinh", "Kỷ",
            "Canh", "Tân", "Kỷ", "Nhâm", "Quý", "Mậu"};

    static String[] stemSeqTwo = {"Canh", "Tân", "Kỷ", "Nhâm", "Quí", "Mậu",
            "Giáp", "Ất", "Kỷ", "Bính", "Đinh", "Mậu"};


    /**
     * Favourable activity phrases, such as suitability for building, marriage, travel or trade.
     */
    static String goodWorkPhrase = "Làm việc gì cũng tốt";
    static String jobPhrase = "Thuận việc làm nhà, sửa nhà, động thổ";
    static String tradePhrase = "Cưới gả giao dịch tốt";
    static String exportPhrase = "Xuất hành giao dịch tốt";
    static String movePhrase = "Xuất hành di chuyển tốt";
    static String blessedPhrase = "Được phúc tốt";
    static String entertainmentPhrase = "Giải trừ các sao xấu";
    static String blessingPhrase = "được hưởng phúc ân, làm nhà, khai trương";

    /**
     * Phrases about what to avoid; badPhraseOne and badPhraseTwo hold identical text.
     */
    static String badPhraseOne = "Xấu trong mọi việc lớn";
    static String tradeWarnPhrase = "Kỵ xuất nhập, tiền tài";
    static String buildingPhrase = "Kiêng làm nhà";
    static String badPhraseTwo = "Xấu trong mọi việc lớn";
    static String buildingAvoidPhrase = "Kiêng làm nhà và mọi việc lớn";
    static String earthMovePhrase = "Kiêng động thổ";
    static String exportWarnPhrase = "Kiêng xuất hành giá thú";
    static String tradeAdvicePhrase = "Kiêng giá thú";
    static String marriagePhrase = "Kỵ hôn nhân, mai táng, cải táng";
}

/*
 * Scores a day given as d, m, y for a zodiac index. It gets the day's can-chi from
 * LunarConverter.dayCanChi and compares its second word, the branch, with fixed lists. Indexes are
 * handled in pairs six apart, 1 with 7 through 6 with 12. Each pair names four branches worth 1
 * and four worth 2. The other four branches, any index outside 1–12, and a can-chi with no space
 * all score 0.
 */
package com.app.utils;

public final class ZodiacRating {
	/**
	 * A separate package-private copy of the twelve branch names. Comparisons ignore case, so
	 * these must match dayCanChi's spelling apart from case.
	 */
	static String[] branchNames = { "Tý", "Sửu", "Dần", "Mão", "Thìn", "Tị", "Ngọ", "Mùi", "Thân", "Dậu", "Tuất", "Hợi" };

	// rates the earthly branch of the given day for a zodiac index: 0 no match, 1 or 2 by matching group
	public static int rateBranchDay(int d,int m, int y, int zodiac) {
		int star = 0;
		String canChi = LunarConverter.dayCanChi(d, m, y);
		// Only the second space-separated word is compared, so any further words are ignored.
		if (canChi.split(" ").length > 1) {
			String branch = canChi.split(" ")[1];
			// Example: for zodiac 1 or 7, a Ngọ day scores 2, a Tý day scores 1, and a Dần day,
			// which is in neither list, scores 0.
			if (zodiac == 7 || zodiac == 1) {
				if (branch.equalsIgnoreCase(branchNames[0])
						|| branch.equalsIgnoreCase(branchNames[1])
						|| branch.equalsIgnoreCase(branchNames[5])
						|| branch.equalsIgnoreCase(branchNames[7])) {
					star = 1;
				} else if (branch.equalsIgnoreCase(branchNames[6])
						|| branch.equalsIgnoreCase(branchNames[3])
						|| branch.equalsIgnoreCase(branchNames[11])
						|| branch.equalsIgnoreCase(branchNames[9])) {
					star = 2;
				}
			} else if (zodiac == 8 || zodiac == 2) {
				if (branch.equalsIgnoreCase(branchNames[2])
						|| branch.equalsIgnoreCase(branchNames[3])
						|| branch.equalsIgnoreCase(branchNames[7])
						|| branch.equalsIgnoreCase(branchNames[9])) {
					star = 1;
				} else if (branch.equalsIgnoreCase(branchNames[8])
						|| branch.equalsIgnoreCase(branchNames[5])
						|| branch.equalsIgnoreCase(branchNames[1])
						|| branch.equalsIgnoreCase(branchNames[11])) {
					star = 2;
				}
			} else if (zodiac == 9 || zodiac == 3) {
				if (branch.equalsIgnoreCase(branchNames[4])
						|| branch.equalsIgnoreCase(branchNames[5])
						|| branch.equalsIgnoreCase(branchNames[9])
						|| branch.equalsIgnoreCase(branchNames[11])) {
					star = 1;
				} else if (branch.equalsIgnoreCase(branchNames[10])
						|| branch.equalsIgnoreCase(branchNames[7])
						|| branch.equalsIgnoreCase(branchNames[1])
						|| branch.equalsIgnoreCase(branchNames[3])) {
					star = 2;
				}
			} else if (zodiac == 10 || zodiac == 4) {
				if (branch.equalsIgnoreCase(branchNames[6])
						|| branch.equalsIgnoreCase(branchNames[7])
						|| branch.equalsIgnoreCase(branchNames[1])
						|| branch.equalsIgnoreCase(branchNames[11])) {
					star = 1;
				} else if (branch.equalsIgnoreCase(branchNames[0])
						|| branch.equalsIgnoreCase(branchNames[9])
						|| branch.equalsIgnoreCase(branchNames[5])
						|| branch.equalsIgnoreCase(branchNames[3])) {
					star = 2;
				}
			} else if (zodiac == 11 || zodiac == 5)
			{
				if (branch.equalsIgnoreCase(branchNames[8])
						|| branch.equalsIgnoreCase(branchNames[9])
						|| branch.equalsIgnoreCase(branchNames[3])
						|| branch.equalsIgnoreCase(branchNames[1])) {
					star = 1;
				} else if (branch.equalsIgnoreCase(branchNames[2])
						|| branch.equalsIgnoreCase(branchNames[11])
						|| branch.equalsIgnoreCase(branchNames[7])
						|| branch.equalsIgnoreCase(branchNames[5])) {
					star = 2;
				}
			} else if (zodiac == 12 || zodiac == 6)
			{
				if (branch.equalsIgnoreCase(branchNames[10])
						|| branch.equalsIgnoreCase(branchNames[11])
						|| branch.equalsIgnoreCase(branchNames[3])
						|| branch.equalsIgnoreCase(branchNames[5])) {
					star = 1;
				} else if (branch.equalsIgnoreCase(branchNames[4])
						|| branch.equalsIgnoreCase(branchNames[1])
						|| branch.equalsIgnoreCase(branchNames[9])
						|| branch.equalsIgnoreCase(branchNames[7])) {
					star = 2;
				}
			}
		}
		// The two lists of each pair share no branch, so the order of the if-else tests never
		// hides a 2.
		return star;
	}

}

/*
 * Maps a can-chi string to one of six fixed groups of six earthly branch names. getTriadBranches
 * checks for branch names in a set order and returns the group of the first one the string
 * contains, or null when it contains none. Each pair of branches six apart, such as Dần and Thân,
 * shares one group.
 */
package com.app.utils;

public final class ZodiacGroups {
	public static String[] branchNames = { "Tý", "Sửu", "Dần", "Mão", "Thìn", "Tị", "Ngọ", "Mùi", "Thân", "Dậu", "Tuất", "Hợi" };

	public static String[] getTriadBranches(String canChi) {
		String[] triadBranches = null;
		// contains searches the whole string. For "Giáp Thìn" the first two tests fail, and the
		// Thìn test returns Dần, Thìn, Tị, Thân, Dậu, Hợi.
		if (canChi.contains(branchNames[2]) || canChi.contains(branchNames[8])) { // Dan Than
			triadBranches = new String[] { branchNames[0], branchNames[1], branchNames[4], branchNames[5], branchNames[7], branchNames[10] };
		} else if (canChi.contains(branchNames[3]) || canChi.contains(branchNames[9])) { // Mao Dau
			triadBranches = new String[] { branchNames[0], branchNames[2], branchNames[3], branchNames[6], branchNames[7], branchNames[9] };
		} else if (canChi.contains(branchNames[4]) || canChi.contains(branchNames[10])) { //  Thin Tuat
			triadBranches = new String[] { branchNames[2], branchNames[4], branchNames[5], branchNames[8], branchNames[9], branchNames[11] };
		} else if (canChi.contains(branchNames[0]) || canChi.contains(branchNames[6])) {// Ty Ngo
			triadBranches = new String[] { branchNames[0], branchNames[1], branchNames[3], branchNames[6], branchNames[8], branchNames[9] };
		} else if (canChi.contains(branchNames[5]) || canChi.contains(branchNames[11])) {// Ty Hoi
			triadBranches = new String[] { branchNames[1], branchNames[4], branchNames[6], branchNames[7], branchNames[10], branchNames[11] };
		} else if (canChi.contains(branchNames[1]) || canChi.contains(branchNames[7])) {// Suu Mui
			triadBranches = new String[] { branchNames[2], branchNames[3], branchNames[5], branchNames[8], branchNames[10], branchNames[11] };
		}

		return triadBranches;
	}
}

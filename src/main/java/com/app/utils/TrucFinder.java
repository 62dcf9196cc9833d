/*
 * Maps a date to one of the twelve names in trucNames by lining up the day's branch against a
 * month-dependent cycle of twelve localized branch names. getTrucName gets the day's can-chi text
 * from LunarConverter.dayCanChi and fills the shared static branchNames for the given month. Which
 * branch opens that cycle depends on whether the day has reached a per-month cutoff. The method
 * then returns the trucNames entry at the position where the day's branch appears. Any failure in
 * the lookup is logged and yields an empty string rather than an exception.
 */
package com.app.utils;

import android.content.Context;

import com.lich.van.nien.R;
import com.ssa.lib.DebugLog;

public final class TrucFinder {
    /**
     * Order matters: entry i is returned when the day's branch sits at position i of branchNames,
     * so index 0 always goes with the branch that opens the month's cycle.
     */
    static String[] trucNames = new String [] {"Kiến","Trừ","Mãn","Bình","Định","Chấp","Phá","Nguy","Thành","Thu","Khai","Bế"};
    // Branch names whose index matches trucNames, filled for the month and day asked for
    static String[] branchNames;
    public static String lastTruc;
    /**
     * Expects month in 1 to 12 and uses context only to resolve the twelve tuoi_cc_* string
     * resources; the result is a trucNames entry, or "" when nothing matches or the lookup throws.
     */
    public static String getTrucName(int day, int month, int year, Context context)
    {
    	int index = 0;
       // Only the token after the first space of this text is used below, so the text must hold a
       // space followed by a branch name.
       String canChi = LunarConverter.dayCanChi(day, month, year);
       // Each case fills branchNames with the twelve branches in the same cyclic order, just
       // started at a different point. A month's two arrays differ by one step, the earlier-day
       // one starting one branch before the later-day one. Months outside 1 to 12 match no case,
       // so branchNames keeps what the previous call left there, or null if no call has set it
       // yet.
       switch(month)
       {
            // From day 6 the cycle opens with tuoi_cc_suu, before that with tuoi_cc_ty. Each
            // month's early-day start equals the previous month's late-day start: month 2 before
            // day 4 opens with tuoi_cc_suu, the same as month 1 from day 6. The chain wraps,
            // because month 12 from day 7 opens with tuoi_cc_ty like month 1 before day 6.
            case 1:
        	   if(day>=6)
        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_suu),context.getString(R.string.tuoi_cc_dan),context.getString(R.string.tuoi_cc_mao),context.getString(R.string.tuoi_cc_thin),context.getString(R.string.tuoi_cc_ti)
           		  ,context.getString(R.string.tuoi_cc_ngo),context.getString(R.string.tuoi_cc_mui),context.getString(R.string.tuoi_cc_than),context.getString(R.string.tuoi_cc_dau),context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty)};
        	   else
        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_ty), context.getString(R.string.tuoi_cc_suu),context.getString(R.string.tuoi_cc_dan),context.getString(R.string.tuoi_cc_mao),context.getString(R.string.tuoi_cc_thin)
            		  ,context.getString(R.string.tuoi_cc_ti),context.getString(R.string.tuoi_cc_ngo),context.getString(R.string.tuoi_cc_mui),context.getString(R.string.tuoi_cc_than),context.getString(R.string.tuoi_cc_dau),context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi)};
               // Each break is needed; without it control would fall through and later cases would
               // overwrite branchNames, ending with one of month 12's arrays.
               break;
            case 2:
	        	   // Cutoff is day 4 here: from it the cycle opens with tuoi_cc_dan, before it
	        	   // with tuoi_cc_suu.
	        	   if(day>=4)
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_dan),context.getString(R.string.tuoi_cc_mao),context.getString(R.string.tuoi_cc_thin),context.getString(R.string.tuoi_cc_ti),context.getString(R.string.tuoi_cc_ngo)
	           		  ,context.getString(R.string.tuoi_cc_mui),context.getString(R.string.tuoi_cc_than),context.getString(R.string.tuoi_cc_dau),context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty), context.getString(R.string.tuoi_cc_suu)};
	        	   else
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_suu),context.getString(R.string.tuoi_cc_dan),context.getString(R.string.tuoi_cc_mao),context.getString(R.string.tuoi_cc_thin),context.getString(R.string.tuoi_cc_ti)
	            		  ,context.getString(R.string.tuoi_cc_ngo),context.getString(R.string.tuoi_cc_mui),context.getString(R.string.tuoi_cc_than),context.getString(R.string.tuoi_cc_dau),context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty)};
	               break;
            case 3:
	        	   // Cutoff day 6: tuoi_cc_mao opens the cycle from it, tuoi_cc_dan before it. For
	        	   // example, day 10 puts tuoi_cc_ti at index 2 ("Mãn"), while day 3 puts it at
	        	   // index 3 ("Bình").
	        	   if(day>=6)
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_mao),context.getString(R.string.tuoi_cc_thin),context.getString(R.string.tuoi_cc_ti),context.getString(R.string.tuoi_cc_ngo),context.getString(R.string.tuoi_cc_mui),context.getString(R.string.tuoi_cc_than)
	        		  ,context.getString(R.string.tuoi_cc_dau),context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty),context.getString(R.string.tuoi_cc_suu),context.getString(R.string.tuoi_cc_dan)};
	        	   else
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_dan),context.getString(R.string.tuoi_cc_mao),context.getString(R.string.tuoi_cc_thin),context.getString(R.string.tuoi_cc_ti),context.getString(R.string.tuoi_cc_ngo)
	        		   ,context.getString(R.string.tuoi_cc_mui),context.getString(R.string.tuoi_cc_than),context.getString(R.string.tuoi_cc_dau),context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty),context.getString(R.string.tuoi_cc_suu)};
	               break;
            case 4:
	        	   // Cutoff day 5: tuoi_cc_thin from it, tuoi_cc_mao before it.
	        	   if(day>=5)
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_thin),context.getString(R.string.tuoi_cc_ti),context.getString(R.string.tuoi_cc_ngo),context.getString(R.string.tuoi_cc_mui),context.getString(R.string.tuoi_cc_than)
	        		   ,context.getString(R.string.tuoi_cc_dau),context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty),context.getString(R.string.tuoi_cc_suu),context.getString(R.string.tuoi_cc_dan),context.getString(R.string.tuoi_cc_mao)};
	        	   else
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_mao),context.getString(R.string.tuoi_cc_thin),context.getString(R.string.tuoi_cc_ti),context.getString(R.string.tuoi_cc_ngo),context.getString(R.string.tuoi_cc_mui),context.getString(R.string.tuoi_cc_than)
	        		   ,context.getString(R.string.tuoi_cc_dau),context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty),context.getString(R.string.tuoi_cc_suu),context.getString(R.string.tuoi_cc_dan)};
	               break;
            case 5:
        	   // Cutoff day 6: tuoi_cc_ti from it, tuoi_cc_thin before it.
        	   if(day>=6)
        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_ti),context.getString(R.string.tuoi_cc_ngo),context.getString(R.string.tuoi_cc_mui),context.getString(R.string.tuoi_cc_than)
        		   ,context.getString(R.string.tuoi_cc_dau),context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty),context.getString(R.string.tuoi_cc_suu),context.getString(R.string.tuoi_cc_dan),context.getString(R.string.tuoi_cc_mao),context.getString(R.string.tuoi_cc_thin)};
        	   else
        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_thin),context.getString(R.string.tuoi_cc_ti),context.getString(R.string.tuoi_cc_ngo),context.getString(R.string.tuoi_cc_mui),context.getString(R.string.tuoi_cc_than)
        		   ,context.getString(R.string.tuoi_cc_dau),context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty),context.getString(R.string.tuoi_cc_suu),context.getString(R.string.tuoi_cc_dan),context.getString(R.string.tuoi_cc_mao)};
               break;
            case 6:
	        	   // Cutoff day 6: tuoi_cc_ngo from it, tuoi_cc_ti before it.
	        	   if(day>=6)
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_ngo),context.getString(R.string.tuoi_cc_mui),context.getString(R.string.tuoi_cc_than),context.getString(R.string.tuoi_cc_dau)
	        		   ,context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty)
	        		   ,context.getString(R.string.tuoi_cc_suu)
	        		   ,context.getString(R.string.tuoi_cc_dan)
	        		   ,context.getString(R.string.tuoi_cc_mao)
	        		   ,context.getString(R.string.tuoi_cc_thin)
	        		   ,context.getString(R.string.tuoi_cc_ti)};
	        	   else
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_ti),context.getString(R.string.tuoi_cc_ngo),context.getString(R.string.tuoi_cc_mui),context.getString(R.string.tuoi_cc_than)
	        		   ,context.getString(R.string.tuoi_cc_dau),context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty),context.getString(R.string.tuoi_cc_suu),context.getString(R.string.tuoi_cc_dan),context.getString(R.string.tuoi_cc_mao),context.getString(R.string.tuoi_cc_thin)};
	               break;
            case 7:
	        	   // Cutoff day 7: tuoi_cc_mui from it, tuoi_cc_ngo before it.
	        	   if(day>=7)
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_mui),context.getString(R.string.tuoi_cc_than),context.getString(R.string.tuoi_cc_dau),context.getString(R.string.tuoi_cc_tuat)
	        		   ,context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty),context.getString(R.string.tuoi_cc_suu)
	        		   ,context.getString(R.string.tuoi_cc_dan)
	        		   ,context.getString(R.string.tuoi_cc_mao)
	        		   ,context.getString(R.string.tuoi_cc_thin)
	        		   ,context.getString(R.string.tuoi_cc_ti)
	        		   ,context.getString(R.string.tuoi_cc_ngo)};
	        	   else
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_ngo),context.getString(R.string.tuoi_cc_mui),context.getString(R.string.tuoi_cc_than),context.getString(R.string.tuoi_cc_dau)
	        		   ,context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty),context.getString(R.string.tuoi_cc_suu),context.getString(R.string.tuoi_cc_dan),context.getString(R.string.tuoi_cc_mao),context.getString(R.string.tuoi_cc_thin),context.getString(R.string.tuoi_cc_ti)};
	               break;
            case 8:
	        	   // Cutoff day 8: tuoi_cc_than from it, tuoi_cc_mui before it.
	        	   if(day>=8)
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_than),context.getString(R.string.tuoi_cc_dau),context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi)
	        		   ,context.getString(R.string.tuoi_cc_ty),context.getString(R.string.tuoi_cc_suu),context.getString(R.string.tuoi_cc_dan)
	        		   ,context.getString(R.string.tuoi_cc_mao)
	        		   ,context.getString(R.string.tuoi_cc_thin)
	        		   ,context.getString(R.string.tuoi_cc_ti)
	        		   ,context.getString(R.string.tuoi_cc_ngo)
	        		   ,context.getString(R.string.tuoi_cc_mui)};
	        	   else
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_mui),context.getString(R.string.tuoi_cc_than),context.getString(R.string.tuoi_cc_dau),context.getString(R.string.tuoi_cc_tuat)
	        		   ,context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty),context.getString(R.string.tuoi_cc_suu),context.getString(R.string.tuoi_cc_dan),context.getString(R.string.tuoi_cc_mao),context.getString(R.string.tuoi_cc_thin),context.getString(R.string.tuoi_cc_ti),context.getString(R.string.tuoi_cc_ngo)};
	               break;
            case 9:
	        	   // Cutoff day 8: tuoi_cc_dau from it, tuoi_cc_than before it.
	        	   if(day>=8)
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_dau),context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty)
	        		   ,context.getString(R.string.tuoi_cc_suu),context.getString(R.string.tuoi_cc_dan),context.getString(R.string.tuoi_cc_mao)
	        		   ,context.getString(R.string.tuoi_cc_thin)
	        		   ,context.getString(R.string.tuoi_cc_ti)
	        		   ,context.getString(R.string.tuoi_cc_ngo)
	        		   ,context.getString(R.string.tuoi_cc_mui)
	        		   ,context.getString(R.string.tuoi_cc_than)};
	        	   else
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_than),context.getString(R.string.tuoi_cc_dau),context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi)
	        		   ,context.getString(R.string.tuoi_cc_ty),context.getString(R.string.tuoi_cc_suu),context.getString(R.string.tuoi_cc_dan),context.getString(R.string.tuoi_cc_mao),context.getString(R.string.tuoi_cc_thin),context.getString(R.string.tuoi_cc_ti),context.getString(R.string.tuoi_cc_ngo),context.getString(R.string.tuoi_cc_mui)};
	               break;
            case 10:
	        		// Cutoff day 8: tuoi_cc_tuat from it, tuoi_cc_dau before it.
	        		if(day>=8)
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty),context.getString(R.string.tuoi_cc_suu)
	        		   ,context.getString(R.string.tuoi_cc_dan),context.getString(R.string.tuoi_cc_mao),context.getString(R.string.tuoi_cc_thin)
	        		   ,context.getString(R.string.tuoi_cc_ti)
	        		   ,context.getString(R.string.tuoi_cc_ngo)
	        		   ,context.getString(R.string.tuoi_cc_mui)
	        		   ,context.getString(R.string.tuoi_cc_than)
	        		   ,context.getString(R.string.tuoi_cc_dau)};
	        	   else
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_dau),context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty)
	        		   ,context.getString(R.string.tuoi_cc_suu),context.getString(R.string.tuoi_cc_dan),context.getString(R.string.tuoi_cc_mao),context.getString(R.string.tuoi_cc_thin),context.getString(R.string.tuoi_cc_ti),context.getString(R.string.tuoi_cc_ngo),context.getString(R.string.tuoi_cc_mui),context.getString(R.string.tuoi_cc_than)};
	               break;
            case 11:
	        	   // Cutoff day 7: tuoi_cc_hoi from it, tuoi_cc_tuat before it.
	        	   if(day>=7)
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty),context.getString(R.string.tuoi_cc_suu),context.getString(R.string.tuoi_cc_dan)
	        		   ,context.getString(R.string.tuoi_cc_mao),context.getString(R.string.tuoi_cc_thin),context.getString(R.string.tuoi_cc_ti)
	        		   ,context.getString(R.string.tuoi_cc_ngo)
	        		   ,context.getString(R.string.tuoi_cc_mui)
	        		   ,context.getString(R.string.tuoi_cc_than)
	        		   ,context.getString(R.string.tuoi_cc_dau)
	        		   ,context.getString(R.string.tuoi_cc_tuat)};
        	   else
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_tuat),context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty),context.getString(R.string.tuoi_cc_suu)
	        		   ,context.getString(R.string.tuoi_cc_dan),context.getString(R.string.tuoi_cc_mao),context.getString(R.string.tuoi_cc_thin),context.getString(R.string.tuoi_cc_ti),context.getString(R.string.tuoi_cc_ngo),context.getString(R.string.tuoi_cc_mui),context.getString(R.string.tuoi_cc_than),context.getString(R.string.tuoi_cc_dau)};
               break;
            case 12:
	        	   // Cutoff day 7: tuoi_cc_ty from it, tuoi_cc_hoi before it, which links back to
	        	   // month 1's early-day start.
	        	   if(day>=7)
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_ty),context.getString(R.string.tuoi_cc_suu),context.getString(R.string.tuoi_cc_dan),context.getString(R.string.tuoi_cc_mao)
	        		   ,context.getString(R.string.tuoi_cc_thin),context.getString(R.string.tuoi_cc_ti),context.getString(R.string.tuoi_cc_ngo)
	        		   ,context.getString(R.string.tuoi_cc_mui)
	        		   ,context.getString(R.string.tuoi_cc_than)
	        		   ,context.getString(R.string.tuoi_cc_dau)
	        		   ,context.getString(R.string.tuoi_cc_tuat)
	        		   ,context.getString(R.string.tuoi_cc_hoi)};
	        	    else
	        		   branchNames = new String[]{context.getString(R.string.tuoi_cc_hoi),context.getString(R.string.tuoi_cc_ty),context.getString(R.string.tuoi_cc_suu),context.getString(R.string.tuoi_cc_dan)
	        		   ,context.getString(R.string.tuoi_cc_mao),context.getString(R.string.tuoi_cc_thin),context.getString(R.string.tuoi_cc_ti),context.getString(R.string.tuoi_cc_ngo),context.getString(R.string.tuoi_cc_mui),context.getString(R.string.tuoi_cc_than),context.getString(R.string.tuoi_cc_dau),context.getString(R.string.tuoi_cc_tuat)};
               break;
       }
       // The try covers both the split and the lookup. A null canChi, text with no space, or a
       // null branchNames all throw here and end in the empty-string return.
       try{
	        // split(" ")[1] is the second space-separated token, so "A B" gives "B". Text without
	        // a space throws ArrayIndexOutOfBoundsException, which the catch absorbs.
	        canChi = canChi.split(" ")[1];
	       // The length test matters when the text has two spaces in a row: "A  B" splits to ["A",
	       // "", "B"], so token 1 is "" and the loop is skipped.
	       if(canChi!=null && canChi.length() > 0)
	        for(; index < 12; index++)
	        {
	            // The comparison ignores case but otherwise needs exactly the same spelling in the
	            // converter's output and the localized resource. If they differ in wording or
	            // accents, no index matches and the method returns "".
	            if(canChi.equalsIgnoreCase(branchNames[index]))
	            {
	                // Logs the index so the chosen position can be checked against branchNames.
	                DebugLog.log( "found truc at index:" + index );
	                // The position in branchNames maps straight onto trucNames. In month 1 before
	                // day 6, a tuoi_cc_ty day is at index 0 and gets "Kiến", and a tuoi_cc_thin
	                // day is at index 4 and gets "Định".
	                return trucNames[index];
	            }
	        }
       }catch(Exception ex)
       {
    	   // The exception is only logged under the "ERROR" tag and not rethrown, so callers
    	   // cannot tell a failure from a missing match.
    	   DebugLog.log("ERROR",ex.toString());
       }
       // Reached when the loop finds no matching branch, when the token is empty, or after a
       // caught exception; callers get "" in all three cases.
       return "";
    }
}

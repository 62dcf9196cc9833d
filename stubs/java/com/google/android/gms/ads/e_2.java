// Stand-in for the Google Mobile Ads SDK (not available): the obfuscated ad helper e_2; a() releases it.
package com.google.android.gms.ads;

public class e_2 {
	public void a() {
	}
}

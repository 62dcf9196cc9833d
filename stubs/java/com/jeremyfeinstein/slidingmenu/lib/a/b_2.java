// Stand-in for the SlidingMenu library (not available): the obfuscated name of its
// SlidingFragmentActivity, which DateDetail extends.
package com.jeremyfeinstein.slidingmenu.lib.a;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

public class b_2 extends SlidingFragmentActivity {
}

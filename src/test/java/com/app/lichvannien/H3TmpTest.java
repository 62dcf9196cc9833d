package com.app.lichvannien;

import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.app.lichvannien.ui.MenuActivity;
import com.app.lichvannien.ui.DateDetail;
import com.lich.van.nien.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.time.Duration;
import jp.dip.sys1.android.drumpicker.lib.*;

@RunWith(RobolectricTestRunner.class)
public class H3TmpTest {
	static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); }
	@Test public void all() {
		Robolectric.buildActivity(MenuActivity.class).setup();
		XemTuoiFlowView t = Robolectric.buildActivity(XemTuoiFlowView.class).setup().get(); idle();
		android.view.ViewGroup root = (android.view.ViewGroup) t.findViewById(R.id.loveSMSRootLayout);
		coverflow.lib.widget.CarouselView cv = (coverflow.lib.widget.CarouselView) root.getChildAt(root.getChildCount()-1);
		System.out.println("cv w=" + cv.getWidth() + " h=" + cv.getHeight() + " children=" + cv.getChildCount() + " sel=" + cv.getSelectedItemPosition() + " id=" + cv.getSelectedItemId() + " shown=" + cv.isShown()+ " root=" + root.getWidth());
		System.out.println("tuoi: " + ((TextView) t.findViewById(R.id.textViewCateName)).getText() + " sel=" + t.selectedIndex);
		XemHoroscopeFlowView h = Robolectric.buildActivity(XemHoroscopeFlowView.class).setup().get(); idle();
		System.out.println("horo: " + ((TextView) h.findViewById(R.id.textViewCateName)).getText() + " sel=" + h.selectedPosition);
		h.onTextChanged("Song", 0, 0, 4); idle();
		System.out.println("horo filtered count=" + h.wheelAdapter.getCount() + " " + ((coverflow.lib.widget.CarouselItem) h.wheelAdapter.getItem(5)).name);
		DateExchange d = Robolectric.buildActivity(DateExchange.class).setup().get(); idle();
		DateDrumPickerExchange p = (DateDrumPickerExchange) d.findViewById(R.id.datepickerExchange);
		p.setYear(2024); p.setMonth(9); p.setDay(17); idle();
		System.out.println("exch: " + ((TextView) d.findViewById(R.id.textViewLA)).getText() + " " + ((TextView) d.findViewById(R.id.textViewLACC)).getText());
		ChonTuoiActivity c = Robolectric.buildActivity(ChonTuoiActivity.class, new Intent().putExtra("TYPE", 0)).setup().get(); idle();
		System.out.println("chontuoi: " + c.birthDate.day + "/" + c.birthDate.month + "/" + c.birthDate.year);
		DateDetail dd = Robolectric.buildActivity(DateDetail.class).setup().get(); idle();
		android.view.View mf = dd.findViewById(R.id.menu_frame);
		System.out.println("dd menu " + mf.isShown());
		dd.findViewById(R.id.buttonMoreApp).performClick(); idle();
		System.out.println("dd menu " + mf.isShown());
	}
}

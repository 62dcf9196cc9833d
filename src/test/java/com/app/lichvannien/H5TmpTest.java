package com.app.lichvannien;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.app.almanac.EventRepository;
import com.app.almanac.LunarDate;
import com.app.lichvannien.ui.LichVanSuHome;
import com.app.utils.DatabaseManager;
import com.lich.van.nien.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class H5TmpTest {
	@Test
	public void data() {
		ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
		DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
		ReflectionHelpers.setStaticField(LichVanSuHome.class, "appData", db);
		EventRepository.loadEvents();
		assertEquals("Ngày Quốc khánh", EventRepository.findEvent(new LunarDate(2, 9, 2024)).quote);
		assertEquals("Tết Trung Thu", EventRepository.findEvent(new LunarDate(17, 9, 2024)).quote);
		assertEquals(2, db.getVanKhan(9).size());
		assertEquals(6, db.getRandomQuotes().size());
		Intent i = new Intent(RuntimeEnvironment.getApplication(), XemSaoGiaiHanActivity.class).putExtra("GENDER", true).putExtra("TUOI", 35);
		XemSaoGiaiHanActivity a = Robolectric.buildActivity(XemSaoGiaiHanActivity.class, i).setup().get();
		assertEquals("Thái Âm", ((TextView) a.findViewById(R.id.tv_ss_star)).getText().toString());
		assertEquals("Tam Kheo", ((TextView) a.findViewById(R.id.tv_ss_han)).getText().toString());
		assertEquals("35 Tuổi", ((TextView) a.findViewById(R.id.tv_ss_birthday)).getText().toString());
	}
}

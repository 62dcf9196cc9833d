/*
 * Opens each menu entry the way a user would and checks the screen it leads to. open() clicks a
 * list position on MenuActivity, then follow() pops the intent that click started, asserts which
 * activity it targets and builds that activity from the same intent, so its extras arrive
 * unchanged. follow() then idles the main looper for 300 ms so delayed UI updates have run. Some
 * screens keep their data in static AppConstants fields (sign lists, categories, selectedDate);
 * the tests check or reset that shared state.
 */
package com.app.lichvannien.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.almanac.LunarDate;
import com.app.lichvannien.*;
import com.app.utils.DatabaseManager;
import com.app.utils.LunarConverter;
import com.lich.van.nien.R;
import com.ssa.lib.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;

import coverflow.lib.widget.CarouselView;
import jp.dip.sys1.android.drumpicker.lib.DateDrumPicker;

/** Each screen of the menu, opened by the intent its entry starts. Data from src/main/sql/lvn.sql. */
@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	@Before
	public void loadAppData() {
		// As the splash screen does before the menu can be reached.
		ReflectionHelpers.setStaticField(DatabaseManager.class, "instance", null);
		ReflectionHelpers.setStaticField(LichVanSuHome.class, "appData", DatabaseManager.getInstance(RuntimeEnvironment.getApplication()));
	}

	/** Clicks menu entry i and starts the screen it asks for. */
	static <T extends Activity> T open(int entry, Class<T> expected) {
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		ListView list = (ListView) menu.findViewById(R.id.menuList);
		// The view is null and the id equals the position, so the menu's item listener can only
		// act on the position.
		list.performItemClick(null, entry, entry);
		return follow(menu, expected);
	}

	static <T extends Activity> T follow(Activity from, Class<T> expected) {
		// getNextStartedActivity removes the intent it returns, so a second call sees only later
		// starts.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		T a = Robolectric.buildActivity(expected, next).setup().get();
		idle();
		return a;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void htmlPagesShowTheirAsset() {
		ActivityNT nt = open(0, ActivityNT.class);
		// The expected text is derived from the same asset through Html.fromHtml, so the check
		// does not depend on the page's wording beyond the phrase tested next.
		assertEquals(Html.fromHtml(AppUtils.readAsset("ngaytot.html", nt)).toString(), text(nt, R.id.textViewContent));
		assertTrue(text(nt, R.id.textViewContent).contains("Ngày hoàng đạo"));
		ActivityTKH tkh = open(1, ActivityTKH.class);
		assertEquals(Html.fromHtml(AppUtils.readAsset("tuoikethon.html", tkh)).toString(), text(tkh, R.id.textViewContent));
	}

	static ChonTuoiActivity chooseBirth(int entry, int d, int m, int y, boolean male) {
		ChonTuoiActivity c = open(entry, ChonTuoiActivity.class);
		DateDrumPicker picker = (DateDrumPicker) c.findViewById(R.id.datepicker);
		picker.setYear(y);
		picker.setMonth(m);
		picker.setDay(d);
		// A radio button selects the gender, and the confirm button then starts the result screen
		// that follow() picks up.
		c.findViewById(male ? R.id.radioNam : R.id.radioNu).performClick();
		c.findViewById(R.id.button_confim_Xem).performClick();
		return c;
	}

	@Test
	public void tuViOpensThePageOfTheBirthYearAndGender() {
		ChonTuoiActivity c = chooseBirth(2, 15, 6, 1990, true);
		XemTuoiChiTiet page = follow(c, XemTuoiChiTiet.class);
		// 1990 is a Canh Ngọ year.
		assertEquals("Canh Ngọ", page.getIntent().getStringExtra("CANCHI"));
		WebView web = (WebView) page.findViewById(R.id.webViewXemTuoi);
		// The page path is built from the birth year and a gender suffix, "nam" for male.
		assertEquals("file:///android_asset/12giap/1990_nam.html", shadowOf(web).getLastLoadedUrl());
		assertTrue(AppUtils.readAsset("12giap/1990_nam.html", page) != null);
	}

	@Test
	public void saoHanShowsTheStarAndHanOfTheLunarAge() {
		String[] stars = { "La Hầu", "Thổ Tú", "Thủy Diệu", "Thái Bạch", "Thái Dương", "Vân Hớn", "Kế Đô", "Thái Âm", "Mộc Đức" };
		String[] hans = { "Huỳnh Tuyền", "Tam Kheo", "Ngũ Mộ", "Thiên Tinh", "Toán Tận", "Thiên La", "Địa Võng", "Diêm Vương" };
		// Born on today's lunar day and month of 1990, the age has just grown by one; born a day
		// later, it has not yet.
		Calendar now = Calendar.getInstance();
		int[] today = LunarConverter.convertSolarToLunar(now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
		// This is the solar date of today's lunar day and month in lunar year 1990. lunarToSolar
		// returns solar day, month and year fields.
		LunarDate birthday = LunarConverter.lunarToSolar(today[0], today[1], 1990);
		LunarDate dayAfter = LunarConverter.addDays(1, birthday.day, birthday.month, birthday.year);
		ChonTuoiActivity c = chooseBirth(3, dayAfter.day, dayAfter.month, dayAfter.year, false);
		// Born one day after today's lunar date, the age extra is just the lunar-year difference.
		assertEquals(today[2] - 1990, follow(c, XemSaoGiaiHanActivity.class).getIntent().getIntExtra("TUOI", 0));
		c = chooseBirth(3, birthday.day, birthday.month, birthday.year, false);
		XemSaoGiaiHanActivity s = follow(c, XemSaoGiaiHanActivity.class);
		int age = s.getIntent().getIntExtra("TUOI", 0);
		// Born on today's lunar date, the age is one more.
		assertEquals(today[2] - 1990 + 1, age);
		assertEquals("Nữ", text(s, R.id.tv_ss_gender));
		assertEquals(age + " Tuổi", text(s, R.id.tv_ss_birthday));
		// lvn.sql: a woman's star id is digit (age+8)%9 of "769821543", her han id (age+2)%8+1
		assertEquals(stars["769821543".charAt((age + 8) % 9) - '1'], text(s, R.id.tv_ss_star));
		assertEquals(hans[(age + 2) % 8], text(s, R.id.tv_ss_han));
		assertFalse(text(s, R.id.tv_ss_binhSao).isEmpty());
	}

	@Test
	public void prayerOpensItsText() {
		VanKhanListActivity list = open(4, VanKhanListActivity.class);
		ExpandableListView lv = (ExpandableListView) list.findViewById(R.id.VanKhanExpandableListView);
		// All nine category groups must have at least one prayer.
		for (int group = 0; group < 9; group++) {
			assertTrue(lv.getExpandableListAdapter().getChildrenCount(group) > 0);
		}
		// group 1 is category 1, whose first prayer is "Văn khấn giao thừa"; group 2's rows are
		// drawn after it, as when both groups are open
		lv.expandGroup(1);
		lv.expandGroup(2);
		View row = lv.getExpandableListAdapter().getChildView(1, 0, false, null, lv);
		lv.getExpandableListAdapter().getChildView(2, 0, false, null, lv);
		assertEquals("Văn khấn giao thừa", ((TextView) row.findViewById(R.id.textView1)).getText().toString());
		// The row from group 1 is clicked after group 2's row has been bound, so the click must
		// still lead to group 1's first prayer.
		row.performClick();
		VanKhanDetailActivity detail = follow(list, VanKhanDetailActivity.class);
		assertEquals("Văn khấn giao thừa", text(detail, R.id.tv_vk_title));
		assertTrue(text(detail, R.id.tv_vk_content).startsWith("Nam mô A Di Đà Phật."));
	}

	@Test
	public void horoscopeShowsTheChosenSignsPage() {
		XemHoroscopeFlowView flow = open(5, XemHoroscopeFlowView.class);
		ViewGroup root = (ViewGroup) flow.findViewById(R.id.loveSMSRootLayout);
		// The carousel is the last child of the root layout.
		CarouselView wheel = (CarouselView) root.getChildAt(root.getChildCount() - 1);
		// item ids are list indices: move the wheel onto index 6, Thiên Bình
		wheel.setSelection(wheel.getSelectedItemPosition() + 6 - (int) wheel.getSelectedItemId());
		// Idling lets the selection listener update the sign name.
		idle();
		assertEquals("Thiên Bình", text(flow, R.id.textViewCateName));
		flow.findViewById(R.id.buttonSMSList).performClick();
		XemHoroscopeChiTiet page = follow(flow, XemHoroscopeChiTiet.class);
		WebView web = (WebView) page.findViewById(R.id.webViewXemTuoi);
		assertEquals("file:///android_asset/horoscope/thien_binh.html", shadowOf(web).getLastLoadedUrl());
		assertTrue(AppUtils.readAsset("horoscope/thien_binh.html", page) != null);
		// the menu fills the sign lists only once
		open(5, XemHoroscopeFlowView.class);
		assertEquals(12, AppConstants.zodiacSigns.size());
		assertEquals(12, AppConstants.horoscopePages.size());
	}

	@Test
	public void tuoiCarouselOpensWithTheTwelveBranches() {
		XemTuoiFlowView flow = open(6, XemTuoiFlowView.class);
		assertEquals(12, AppConstants.categories.size());
		ViewGroup root = (ViewGroup) flow.findViewById(R.id.loveSMSRootLayout);
		CarouselView carousel = (CarouselView) root.getChildAt(root.getChildCount() - 1);
		// Id 11 is Hợi, the last of the twelve branches.
		carousel.setSelection(carousel.getSelectedItemPosition() + 11 - (int) carousel.getSelectedItemId());
		idle();
		assertEquals("Hợi", text(flow, R.id.textViewCateName));
		// Each category keeps its drawable in hourValue and its list index in hourId.
		assertEquals(R.drawable.hoi, AppConstants.categories.get(11).hourValue);
		assertEquals(11, AppConstants.categories.get(11).hourId);
		// Hợi's year in the cycle of Giáp Tý 1984 is Ất Hợi 1995
		flow.findViewById(R.id.buttonSMSList).performClick();
		XemTuoiChiTiet page = follow(flow, XemTuoiChiTiet.class);
		WebView web = (WebView) page.findViewById(R.id.webViewXemTuoi);
		// This path takes the "nu" page, although no gender was chosen.
		assertEquals("file:///android_asset/12giap/1995_nu.html", shadowOf(web).getLastLoadedUrl());
		assertTrue(AppUtils.readAsset("12giap/1995_nu.html", page).contains("Tuổi Ất Hợi (1995) - Nữ mạng"));
	}

	@Test
	public void xuatHanhShowsTheLunarDateOfTheShownDay() {
		// 14/12/2026 is lunar 6/11/2026; res/raw/m11.xml names day 6 Xích Khẩu, (11 + 6 - 2) % 6 + 1 = 4.
		AppConstants.selectedDate = new LunarDate(14, 12, 2026);
		XuatHanh x = open(7, XuatHanh.class);
		assertEquals("06-11-2026", text(x, R.id.textViewLA));
		assertEquals("Xích Khẩu", text(x, R.id.textViewKMTitle));
		AppConstants.selectedDate = null;
	}

	@Test
	public void otherScreensOpen() {
		// These screens have no data to check here; each only has to stay open after setup.
		assertFalse(open(8, SinhConActivity.class).isFinishing());
		assertFalse(open(9, SettingLVSActivity.class).isFinishing());
		assertFalse(open(10, UIAbout.class).isFinishing());
	}
}

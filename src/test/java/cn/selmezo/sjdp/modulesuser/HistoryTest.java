/*
 * Tests the browse history screen, whose list is read through DatabaseHelper's history DAO. Rows
 * are written straight into the table with createOrUpdate before launch. The screen lists them
 * newest createtime first. A row opens the project detail screen with pid and title extras. The
 * clear button empties both the list and the table. The helper singleton is dropped before each
 * test so getInstance builds a new one for that test's application.
 */
package cn.selmezo.sjdp.modulesuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.selmezo.sjdp.R;
import cn.selmezo.sjdp.activity.project.ProjectDetailActivity;
import cn.selmezo.sjdp.entity.ProjectBrowseHistoryBean;
import cn.selmezo.sjdp.modules.user.activity.MyHistoryActivity;
import cn.selmezo.sjdp.storage.DatabaseHelper;

/**
 * Browse history (MyHistoryActivity). Nothing in the main version writes the history table, so
 * the rows are stored through DatabaseHelper.getHistoryDao() as the other version's project
 * detail screen would have.
 */
public class HistoryTest extends ModulesUserBase {

	@Before
	public void freshDatabase() throws Exception {
		// The static field instance is cleared by reflection. Otherwise a helper built in an
		// earlier test, with its rows, would be returned again.
		Field f = DatabaseHelper.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
	}

	@SuppressWarnings("unchecked")
	private static void browsed(String id, String name, String amount, long time) throws Exception {
		ProjectBrowseHistoryBean b = new ProjectBrowseHistoryBean();
		b.setPrjectid(id);
		b.setProjectname(name);
		b.setInvestment_amount(amount);
		b.setCreatetime(time);
		DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getHistoryDao().createOrUpdate(b);
	}

	@Test
	public void listsBrowsedProjectsNewestFirstAndOpensOne() throws Exception {
		browsed("101", "麻辣香锅", "1-5万", 1000L);
		// The createtime 2000 is later than 1000, so this row is listed first even though it was
		// written second.
		browsed("105", "少儿编程", "10-20万", 2000L);
		MyHistoryActivity a = launch(MyHistoryActivity.class, new Intent());
		ListView l = (ListView) a.findViewById(R.id.record_lv);
		assertEquals(2, l.getAdapter().getCount());
		assertEquals(View.GONE, a.findViewById(R.id.no_record_tv).getVisibility());
		View first = row(l, 0);
		// texts() joins the row's name and amount, each followed by "|".
		assertEquals("少儿编程|10-20万|", texts(first));
		first.performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ProjectDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("105", next.getStringExtra("pid"));
		assertEquals("少儿编程", next.getStringExtra("title"));
		a.findViewById(R.id.title_left_iv).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void clearEmptiesTheTableAndShowsTheEmptyLabel() throws Exception {
		browsed("102", "奶茶工坊", "1-5万", 1000L);
		MyHistoryActivity a = launch(MyHistoryActivity.class, new Intent());
		// The asserts follow the click with no wait, so clearing updates the adapter, the empty
		// label and the table before performClick returns.
		a.findViewById(R.id.clear_record_btn).performClick();
		assertEquals(0, ((ListView) a.findViewById(R.id.record_lv)).getAdapter().getCount());
		assertEquals(View.VISIBLE, a.findViewById(R.id.no_record_tv).getVisibility());
		assertEquals(0, DatabaseHelper.getInstance(a).getHistoryDao().countOf());
	}
}

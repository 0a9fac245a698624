/*
 * Robolectric tests for a page screen reached through Screens.page. They check how the page's text
 * and image rows render, that the back and next arrows step by page id and hide at the first and
 * last page, and what each menu item starts. Each test reads the intent the activity recorded
 * instead of a real launch; tell fills the tell-a-friend dialog and returns whatever intent
 * followed.
 */
package com.dortaren.assassinscreed;

import static com.dortaren.assassinscreed.Screens.menuItem;
import static com.dortaren.assassinscreed.Screens.page;
import static com.dortaren.assassinscreed.Screens.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortaren.assassinscreed.tools.XMLReader;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A page's rows, its arrows and its menu. */
@RunWith(RobolectricTestRunner.class)
public class PageTest {

	/**
	 * Builds the row at the given position fresh from the page list's adapter, with no view to
	 * reuse, so each call shows how that row renders.
	 */
	private static View row(Activity content, int position) {
		ListAdapter adapter = ((ListView) content.findViewById(R.id.listviewperso)).getAdapter();
		return adapter.getView(position, null, null);
	}

	private static Intent tell(String address) throws Exception {
		Activity content = page(1, -1, 0);
		content.onOptionsItemSelected(menuItem(content, R.id.tell));
		Dialog dialog = ShadowDialog.getLatestDialog();
		((TextView) dialog.findViewById(R.id.send)).setText(address);
		dialog.findViewById(R.id.buttonSend).performClick();
		// Returns null when the dialog started nothing, which is how a refused address shows up.
		return shadowOf(content).getNextStartedActivity();
	}

	@Test
	public void pageShowsItsTextAndImageRows() throws Exception {
		// Category 0, sequence 0, page 0: the first page of the first sequence, titled Arrival.
		Activity content = page(0, 0, 0);
		assertEquals("Arrival", ((TextView) content.findViewById(R.id.title)).getText().toString());
		assertEquals(2, ((ListView) content.findViewById(R.id.listviewperso)).getAdapter().getCount());
		View first = row(content, 0);
		assertTrue(((TextView) first.findViewById(R.id.text)).getText().toString().startsWith("You land on the quay"));
		ImageView image = (ImageView) first.findViewById(R.id.image);
		assertEquals(View.VISIBLE, image.getVisibility());
		assertNotNull(image.getDrawable());
		assertEquals(View.GONE, row(content, 1).findViewById(R.id.image).getVisibility());
		// Page 4's second row is an image alone.
		assertEquals(View.GONE, row(page(0, 1, 1), 1).findViewById(R.id.text).getVisibility());
	}

	@Test
	public void arrowsStepToTheNeighbouringPagesAndHideAtTheEnds() throws Exception {
		Activity first = page(0, 0, 0);
		// The first page has no back arrow, and next sends idPage "2", the following id as a
		// string.
		assertEquals(View.GONE, first.findViewById(R.id.back).getVisibility());
		first.findViewById(R.id.next).performClick();
		Intent toNext = shadowOf(first).getNextStartedActivity();
		assertEquals("2", toNext.getStringExtra("idPage"));
		Activity second = start(toNext);
		assertEquals("The Market", ((TextView) second.findViewById(R.id.title)).getText().toString());
		assertEquals(View.VISIBLE, second.findViewById(R.id.back).getVisibility());
		second.findViewById(R.id.back).performClick();
		assertEquals("1", shadowOf(second).getNextStartedActivity().getStringExtra("idPage"));

		// Category 1, no sequence, page 1: the last Collectibles page, so next is hidden while
		// back still shows.
		Activity last = page(1, -1, 1);
		assertEquals(View.GONE, last.findViewById(R.id.next).getVisibility());
		assertEquals(View.VISIBLE, last.findViewById(R.id.back).getVisibility());

		// The arrows' title comes from getTitle, which must read the document of the latest init.
		XMLReader.init(new ByteArrayInputStream("<guide><page idpage='2' name='Other'/></guide>".getBytes()));
		assertEquals("Other", XMLReader.getTitle(2));
	}

	@Test
	public void menuGoesHomeAndQuits() throws Exception {
		Activity content = page(1, -1, 0);
		// The mailing item sits in the submenu of sousmenu, not at the top level.
		assertNotNull(menuItem(content, R.id.sousmenu).getSubMenu().findItem(R.id.mailing));
		// onOptionsItemSelected returns true for the menu item and starts MainActivity.
		assertTrue(content.onOptionsItemSelected(menuItem(content, R.id.menu)));
		assertEquals(MainActivity.class.getName(), shadowOf(content).getNextStartedActivity().getComponent().getClassName());
		// The quitter item finishes the page activity.
		content.onOptionsItemSelected(menuItem(content, R.id.quitter));
		assertTrue(content.isFinishing());
	}

	@Test
	public void tellAFriendSendsMailToAValidAddressOnly() throws Exception {
		Intent chooser = tell("friend@example.com");
		// The mail goes through a chooser that wraps an ACTION_SEND intent with the address in
		// EXTRA_EMAIL.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "friend@example.com" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

		// friend@example is refused, and no intent is started.
		assertNull(tell("friend@example"));
	}

	@Test
	public void rateOpensTheStorePage() throws Exception {
		Activity content = page(1, -1, 0);
		content.onOptionsItemSelected(menuItem(content, R.id.rate));
		Intent store = shadowOf(content).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Rate opens the store's market: link for the app's package.
		assertEquals("market://details?id=com.dortaren.assassinscreed", store.getDataString());
	}
}

/*
 * Robolectric tests that walk the app from its launcher intent through the guide and the game
 * information. They check each screen's list rows and the extras of the intents that taps start. A
 * tap only records the next intent without launching it, so each test rebuilds its path from the
 * home screen with the Screens helpers and starts each recorded intent itself.
 */
package com.dortaren.assassinscreed;

import static com.dortaren.assassinscreed.Screens.guide;
import static com.dortaren.assassinscreed.Screens.launcher;
import static com.dortaren.assassinscreed.Screens.start;
import static com.dortaren.assassinscreed.Screens.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortaren.assassinscreed.model.Info;
import com.dortaren.assassinscreed.model.Page;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen, the guide's categories, sequences and pages, the game information. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

	/**
	 * Reads every item of the list's adapter and turns Page items into their names, so that page
	 * lists compare as plain strings; other items, such as String labels, are kept as they are.
	 */
	private static Object[] rows(Activity activity, int listId) {
		ListAdapter adapter = ((ListView) activity.findViewById(listId)).getAdapter();
		Object[] rows = new Object[adapter.getCount()];
		for (int i = 0; i < rows.length; i++) {
			Object item = adapter.getItem(i);
			rows[i] = item instanceof Page ? ((Page) item).getPageName() : item;
		}
		return rows;
	}

	/**
	 * Text of the screen's R.id.title view, used to check which category, sequence or page a
	 * screen was opened for.
	 */
	private static String title(Activity activity) {
		return ((TextView) activity.findViewById(R.id.title)).getText().toString();
	}

	@Test
	public void startOffersTheGuideAndTheGameInformation() throws Exception {
		Activity home = start(launcher());
		assertEquals(MainActivity.class, home.getClass());
		assertArrayEquals(new Object[] { "Guide", "Game information" }, rows(home, R.id.listviewperso));
		// tap returns the recorded intent without starting it, so both rows of the same home
		// activity can be checked in turn.
		assertEquals(CategoriesActivity.class.getName(), tap(home, R.id.listviewperso, 0).getComponent().getClassName());
		assertEquals(InfoActivity.class.getName(), tap(home, R.id.listviewperso, 1).getComponent().getClassName());
	}

	@Test
	public void guideListsTheCategories() throws Exception {
		assertArrayEquals(new Object[] { "Walkthrough", "Collectibles" }, rows(guide(), R.id.listcategory));
	}

	@Test
	public void categoryWithSequencesListsThemAndASequenceItsPages() throws Exception {
		Intent toSequences = tap(guide(), R.id.listcategory, 0);
		assertEquals(SequenceActivity.class.getName(), toSequences.getComponent().getClassName());
		Activity sequences = start(toSequences);
		assertEquals("Walkthrough", title(sequences));
		assertArrayEquals(new Object[] { "Sequence 1: The Harbour", "Sequence 2: The Towers" }, rows(sequences, R.id.listviewperso));

		Intent toPages = tap(sequences, R.id.listviewperso, 1);
		// Category row 0 arrives as idCategory 1 and sequence row 1 as idSequence 2, so both are
		// numbered from 1.
		assertEquals(1, toPages.getIntExtra("idCategory", 0));
		assertEquals(2, toPages.getIntExtra("idSequence", 0));
		Activity pages = start(toPages);
		assertEquals("Sequence 2: The Towers", title(pages));
		assertArrayEquals(new Object[] { "The First Tower", "The Lighthouse" }, rows(pages, R.id.listviewperso));
	}

	@Test
	public void categoryWithoutSequencesListsItsPages() throws Exception {
		Intent toPages = tap(guide(), R.id.listcategory, 1);
		assertEquals(PageActivity.class.getName(), toPages.getComponent().getClassName());
		// Collectibles has no sequences, so its row goes straight to PageActivity and no
		// idSequence extra is set.
		assertFalse(toPages.hasExtra("idSequence"));
		Activity pages = start(toPages);
		assertEquals("Collectibles", title(pages));
		assertArrayEquals(new Object[] { "Lantern Shards", "Old Maps" }, rows(pages, R.id.listviewperso));
	}

	@Test
	public void tappingAPageOpensItsContent() throws Exception {
		Intent toContent = tap(start(tap(guide(), R.id.listcategory, 1)), R.id.listviewperso, 0);
		assertEquals(ContentActivity.class.getName(), toContent.getComponent().getClassName());
		// Page ids travel as strings while MAX_ID_PAGE is an int: the first Collectibles page has
		// id "5" and MAX_ID_PAGE is 6.
		assertEquals("5", toContent.getStringExtra("idPage"));
		assertEquals("Lantern Shards", toContent.getStringExtra("page"));
		assertEquals(6, toContent.getIntExtra("MAX_ID_PAGE", 0));
	}

	@Test
	public void gameInformationShowsSevenRows() throws Exception {
		Activity info = start(tap(start(launcher()), R.id.listviewperso, 1));
		ListAdapter adapter = ((ListView) info.findViewById(R.id.listviewperso)).getAdapter();
		assertEquals(7, adapter.getCount());
		assertEquals("Title :", ((Info) adapter.getItem(0)).getTitle());
		assertEquals("Harbour of Lanterns", ((Info) adapter.getItem(0)).getDescription());
		// The description alone is whitespace-normalized.
		assertEquals("A made-up game: climb the towers of a harbour town and light its lanterns before the fleet arrives.",
				((Info) adapter.getItem(6)).getDescription());
		// getView with no convertView and no parent builds row 5 fresh, so the check covers the
		// text as rendered in R.id.content, not just the model.
		TextView row = (TextView) adapter.getView(5, null, null).findViewById(R.id.content);
		assertEquals("PEGI 16", row.getText().toString());
	}
}

package com.dortaren.assassinscreed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.PopupMenu;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: starts the app as its launcher does, taps rows and follows the intents it starts. */
final class Screens {
	private Screens() {
	}

	/** The intent that starts the app: the manifest's launcher activity. */
	static Intent launcher() {
		return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dortaren.assassinscreed");
	}

	static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Taps row {@code position} of the list and gives the intent that this started. */
	static Intent tap(Activity from, int listId, int position) {
		ListView list = (ListView) from.findViewById(listId);
		list.performItemClick(null, position, position);
		return shadowOf(from).getNextStartedActivity();
	}

	/** Home screen → guide: the categories screen. */
	static Activity guide() throws Exception {
		return start(tap(start(launcher()), R.id.listviewperso, 0));
	}

	/** Home screen → guide → the category's row → (the sequence's row, unless -1) → a page's row. */
	static Activity page(int category, int sequence, int page) throws Exception {
		Activity pages = start(tap(guide(), R.id.listcategory, category));
		if (sequence >= 0) {
			pages = start(tap(pages, R.id.listviewperso, sequence));
		}
		return start(tap(pages, R.id.listviewperso, page));
	}

	/** Item {@code id} of the page menu, as the activity builds it. */
	static MenuItem menuItem(Activity content, int id) {
		Menu menu = new PopupMenu(content, null).getMenu();
		content.onCreateOptionsMenu(menu);
		return menu.findItem(id);
	}
}

/*
 * Runs the signup flow end to end. Before each test a separate Java process serves the
 * mailing-list API on the port of mc_api_url, using the app's key and list id. The test drives
 * SignupDialog from a page's menu, waits for its toast and reads the lines the server prints. The
 * process is destroyed after each test, so every test starts with an empty member list.
 */
package com.dortaren.assassinscreed;

import static com.dortaren.assassinscreed.Screens.menuItem;
import static com.dortaren.assassinscreed.Screens.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.dortaren.assassinscreed.tools.SignupDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Joining the mailing list through the page menu, against the stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class MailingListTest {

	private Process server;
	private BufferedReader serverOutput;

	@Before
	public void startServer() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		String port = String.valueOf(URI.create(app.getString(R.string.mc_api_url)).getPort());
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		server = new ProcessBuilder(java, "stubs/MailingListServer.java", port, app.getString(R.string.mc_api_key),
				app.getString(R.string.mc_list_id)).redirectErrorStream(true).start();
		serverOutput = new BufferedReader(new InputStreamReader(server.getInputStream()));
		// Blocks until the server prints its first line, so no request is sent before it listens.
		// Because stderr is merged into the output, a startup error fails this check.
		assertTrue(serverOutput.readLine().startsWith("listening"));
	}

	@After
	public void stopServer() {
		server.destroy();
	}

	/** Opens Join from a page's menu, subscribes the address and waits for the answer. */
	private static Dialog subscribe(String address) throws Exception {
		Activity content = page(1, -1, 0);
		content.onOptionsItemSelected(menuItem(content, R.id.mailing));
		Dialog signup = ShadowDialog.getLatestDialog();
		assertTrue(signup instanceof SignupDialog);
		// Clearing toasts first lets the wait loop below tell this answer apart from an earlier
		// one.
		ShadowToast.reset();
		((TextView) signup.findViewById(R.id.EMailField)).setText(address);
		signup.findViewById(R.id.SubscribeButton).performClick();
		// Polls up to 200 times at 50 ms, about ten seconds in all, running the main looper's
		// posted tasks each time, because the answer is posted from SignupDialog's worker thread.
		for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return signup;
	}

	@Test
	public void newAddressIsSubscribedAndTheSameAgainIsRefused() throws Exception {
		Dialog signup = subscribe("reader@example.com");
		assertEquals("reader@example.com is subscribed.", ShadowToast.getTextOfLatestToast());
		// The server prints one line per new member, which confirms the request reached it.
		assertEquals("subscribed reader@example.com", serverOutput.readLine());
		assertFalse(signup.isShowing());

		signup = subscribe("reader@example.com");
		assertEquals("reader@example.com is already a list member.", ShadowToast.getTextOfLatestToast());
		// A refused duplicate shows the server's detail text and keeps the dialog open.
		assertTrue(signup.isShowing());
	}
}

/*
 * A dialog with an address field and Subscribe and Cancel buttons. Subscribe trims the field and
 * hands it to subscribe, which shows a spinner, runs addMember on a new thread and posts the
 * outcome back to the main looper as a toast. addMember turns the HTTP status into null or an
 * error text, and the dialog closes only on null.
 */
package com.dortaren.assassinscreed.tools;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dortaren.assassinscreed.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Subscribes an e-mail address to the mailing list through the MailChimp API's "add a member to a
 * list" call. The API address, key and list id are the strings mc_api_url, mc_api_key and mc_list_id.
 */
public class SignupDialog extends Dialog
{
	public SignupDialog(Context context)
	{
		super(context);
		setContentView(R.layout.dialog);
		setTitle(R.string.mc_dialog_title);
		final EditText emailField = (EditText) findViewById(R.id.EMailField);
		findViewById(R.id.SubscribeButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				subscribe(emailField.getText().toString().trim());
			}
		});
		findViewById(R.id.CancelButton).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Sends the address off the main thread, then tells the user the result; closes on success.
	 */
	private void subscribe(final String email)
	{
		final Context context = getContext();
		final ProgressDialog progress = ProgressDialog.show(context, context.getString(R.string.mc_dialog_uploading_title),
				context.getString(R.string.mc_dialog_uploading_desc), true);
		// A Handler on the main looper lets the worker thread dismiss the spinner and show the
		// toast on the UI thread, where views must be touched.
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				final String error = addMember(email);
				handler.post(new Runnable() {
					public void run() {
						progress.dismiss();
						Toast.makeText(context, error == null ? email + " is subscribed." : error, Toast.LENGTH_LONG).show();
						if (error == null)
							dismiss();
					}
				});
			}
		}).start();
	}

	/**
	 * POST {mc_api_url}lists/{mc_list_id}/members with HTTP Basic auth.
	 * 
	 * @return null on success, else the server's error detail
	 */
	private String addMember(String email)
	{
		Context context = getContext();
		try
		{
			URL url = new URL(context.getString(R.string.mc_api_url) + "lists/" + context.getString(R.string.mc_list_id) + "/members");
			// Basic auth encodes user:password; the user part is the fixed word apikey and the key
			// is the password.
			String auth = "apikey:" + context.getString(R.string.mc_api_key);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setRequestProperty("Authorization", "Basic " + Base64.encodeToString(auth.getBytes("UTF-8"), Base64.NO_WRAP));
			JSONObject member = new JSONObject().put("email_address", email).put("status", "subscribed");
			OutputStream os = connection.getOutputStream();
			os.write(member.toString().getBytes("UTF-8"));
			os.close();
			int code = connection.getResponseCode();
			// Any 2xx status counts as success: 200 / 100 is 2, while 400 / 100 is 4.
			if (code / 100 == 2)
				return null;
			InputStream is = connection.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; is != null && (n = is.read(buffer)) > 0;)
				body.write(buffer, 0, n);
			// optString falls back to text such as "Error 400" when the JSON has no detail field.
			// A body that is not JSON throws, and the catch below reports it.
			return new JSONObject(body.toString("UTF-8")).optString("detail", "Error " + code);
		}
		catch (Exception e)
		{
			// Every exception is turned into a message instead of propagating, so subscribe gets
			// either null or text to show.
			return "The mailing list cannot be reached: " + e.getMessage();
		}
	}
}

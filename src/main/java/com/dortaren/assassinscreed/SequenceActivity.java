/*
 * Lists the sequence names passed in the listSequence extra under the category title. On a tap it
 * starts PageActivity, passing on the category id, the sequence id and the tapped sequence's name.
 */
package com.dortaren.assassinscreed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.dortaren.assassinscreed.tools.MyArrayAdapter;

/**
 * The sequences of one category. Sequence ids start at 1 within their category, so row 0 is
 * sequence 1.
 */
public class SequenceActivity extends Activity {
	
	private ListView maListViewPerso;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		maListViewPerso = (ListView) findViewById(R.id.listviewperso);
		// The extras must carry category, listSequence and idCategory. The bundle is final so that
		// the click listener can still read idCategory when a row is tapped.
		final Bundle extras = getIntent().getExtras();
		TextView tv = (TextView) findViewById(R.id.title);
		tv.setText(extras.getString("category"));
		maListViewPerso.setAdapter(new MyArrayAdapter(this, extras.getStringArray("listSequence")));
		maListViewPerso.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				Intent intent = new Intent(SequenceActivity.this, PageActivity.class);
				intent.putExtra("idCategory", extras.getInt("idCategory"));
				intent.putExtra("idSequence", position + 1);
				// The row's own label is sent as the sequence name, which the pages screen then
				// shows as its title (for example "Sequence 2: The Towers").
				intent.putExtra("sequence", (String) maListViewPerso.getItemAtPosition(position));
				startActivity(intent);
			}
		});
	}

}

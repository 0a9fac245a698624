/*
 * Home screen: shows the ITEMS labels in a list and, when a row is tapped, starts the activity at
 * the same index of SCREENS, so row 0 opens CategoriesActivity and row 1 opens InfoActivity.
 */
package com.dortaren.assassinscreed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.dortaren.assassinscreed.tools.MyArrayAdapter;

/**
 * The home screen: the guide and the game information.
 */
public class MainActivity extends Activity {
	
	/**
	 * ITEMS and SCREENS are parallel: a tapped position indexes SCREENS directly, so both arrays
	 * must keep the same length and order.
	 */
	private static final String[] ITEMS = { "Guide", "Game information" };
	private static final Class<?>[] SCREENS = { CategoriesActivity.class, InfoActivity.class };
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		ListView maListViewPerso = (ListView) findViewById(R.id.listviewperso);
		maListViewPerso.setAdapter(new MyArrayAdapter(this, ITEMS));
		maListViewPerso.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				startActivity(new Intent(MainActivity.this, SCREENS[position]));
			}
		});
	}

}

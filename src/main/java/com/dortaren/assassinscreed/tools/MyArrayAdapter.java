package com.dortaren.assassinscreed.tools;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.dortaren.assassinscreed.R;

/**
 * Shows a list of names, one R.layout.mylist row each.
 */
public class MyArrayAdapter extends ArrayAdapter<String>
{
	public MyArrayAdapter(Context context, String[] values)
	{
		super(context, R.layout.mylist, R.id.label, values);
	}
}

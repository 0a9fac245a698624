/*
 * Binds a list of Info items to a list view, filling each row's title and content text views from
 * one item's title and description.
 */
package com.dortaren.assassinscreed.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dortaren.assassinscreed.R;
import com.dortaren.assassinscreed.model.Info;

import java.util.List;

public class InfoAdapter extends ArrayAdapter<Info>
{
	// Liste des informations à afficher
	private final List<Info>	values;
	private final Context	context;

	public InfoAdapter(Context context, List<Info> values)
	{
		// The superclass gets the same list, so its item count matches the positions getView reads
		// from values.
		super(context, R.layout.contentlist, values);
		this.context = context;
		this.values = values;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each call inflates a new row; false keeps it detached from parent so the list view can
		// attach it.
		View rowView = inflater.inflate(R.layout.infocontentlist, parent, false);
		// On récupère l'information à cette position
		Info info = values.get(position);
		TextView textViewTitle = (TextView) rowView.findViewById(R.id.title);
		textViewTitle.setText(info.getTitle());
		TextView textContent = (TextView) rowView.findViewById(R.id.content);
		textContent.setText(info.getDescription());
		return rowView;
	}
}

/*
 * Shows the category names from the bundled summary XML in a list and routes each tap onward.
 * onCreate opens the asset, hands it to XMLReader.init and fills the list from getCategories. The
 * tap listener later asks XMLReader for that category's sequences, so it depends on init having
 * succeeded. A category with sequences opens SequenceActivity, and one without opens PageActivity
 * directly.
 */
package com.dortaren.assassinscreed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.dortaren.assassinscreed.tools.MyArrayAdapter;
import com.dortaren.assassinscreed.tools.XMLReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class CategoriesActivity extends Activity {
	
	private ListView maListViewPerso;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.catergorylist);
		maListViewPerso = (ListView) findViewById(R.id.listcategory);
		AssetManager assets = getAssets();
		try {
			InputStream is = assets.open("xml/sommaire_assassinscreedrevelations.xml");
			// init must run before any XMLReader getter here; if the asset cannot be opened the
			// list gets no adapter, but the listener below is still attached.
			XMLReader.init(is);
			List<String> listCategory = XMLReader.getCategories();
			String[] items = new String[listCategory.size()];
			items = listCategory.toArray(items);
			maListViewPerso.setAdapter(new MyArrayAdapter(this, items));
		} catch (IOException e) {
			e.printStackTrace();
		}
       
        maListViewPerso.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
               try {
            	   // Category ids start at 1 while list positions start at 0, so the first row
            	   // (position 0) asks for category 1, and that same id is sent to the next
            	   // screen.
            	   String[] listSequence = XMLReader.getSequence(position + 1);
            	   if(listSequence.length != 0){
            		   Intent intent = new Intent(CategoriesActivity.this, SequenceActivity.class);
            		   Bundle b = new Bundle();        		      
            		   b.putStringArray("listSequence", listSequence);
            		   b.putInt("idCategory", position + 1);
            		   // The row's own label is passed on as the heading for the next screen.
            		   b.putString("category", (String) maListViewPerso.getItemAtPosition(position));
            		   intent.putExtras(b);
            		   startActivity(intent);
            	   }else{
            		   // No sequences in this category: go straight to its pages
            		   Intent intent = new Intent(CategoriesActivity.this,PageActivity.class);
            		   intent.putExtra("idCategory", position+1);
            		   intent.putExtra("category", (String) maListViewPerso.getItemAtPosition(position));
            		   startActivity(intent);  
            	   }
               } catch (Exception e) {
                   // Any failure in the lookup or the launch is only logged, so the tap has no
                   // visible effect.
                   e.printStackTrace();
               }
            }
        });
    }
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}

}

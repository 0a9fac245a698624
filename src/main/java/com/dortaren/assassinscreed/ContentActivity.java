/*
 * Shows one page of text and image rows loaded from the TEXTIMAGE table, titled by the page name
 * or a fallback title. The next and back arrows start a new copy of this activity for the
 * neighbouring page id, and MAX_ID_PAGE and page 1 decide which arrow is hidden. The options menu
 * offers the main screen, sharing by email, the store listing, a mailing signup dialog and
 * quitting.
 */
package com.dortaren.assassinscreed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dortaren.assassinscreed.model.TextImage;
import com.dortaren.assassinscreed.tools.ContentAdapter;
import com.dortaren.assassinscreed.tools.DataBaseHelper;
import com.dortaren.assassinscreed.tools.SignupDialog;
import com.dortaren.assassinscreed.tools.XMLReader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentActivity extends Activity implements OnClickListener{
	
	ListView maListViewPerso;
	/**
	 * Kept as a string because it arrives as a string extra and is the query argument; it is
	 * parsed with Integer.valueOf wherever arithmetic or comparison is needed.
	 */
	private String idPage;
	private int maxIdPage;
	private String pageName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contentviewlist);
		maListViewPerso = (ListView) findViewById(R.id.listviewperso);
		DataBaseHelper db = new DataBaseHelper(this);
		idPage = getIntent().getStringExtra("idPage");
		pageName = getIntent().getStringExtra("page");
		// Defaults to 1 when absent, so page 1 started without this extra hides both arrows.
		maxIdPage = getIntent().getIntExtra("MAX_ID_PAGE", 1);
		TextView tv = (TextView) findViewById(R.id.title);
		// PageActivity sends the page name, while arrow navigation sends only a title taken from
		// XMLReader, hence the fallback.
		if((pageName == null) || "".equals(pageName)){
			String title = getIntent().getStringExtra("title");
			tv.setText(title);
		}else{
			tv.setText(pageName);
		}
		Cursor c = db.getData("select * from TEXTIMAGE where id_page=?;", idPage);
		// On an empty result moveToFirst leaves the cursor after the last row, so the loop adds
		// nothing and the list stays empty.
		c.moveToFirst();
		List<TextImage> listTextImages = new ArrayList<TextImage>();
		while( c.isAfterLast() == false ){
			TextImage ti = new TextImage();
			// Columns 1 and 2 are read by position as text and image, so this depends on the
			// column order of TEXTIMAGE under select *.
			ti.setTexte(c.getString(1));
			ti.setImage(c.getString(2));
			listTextImages.add(ti);
			c.moveToNext();
		}
		c.close();
		db.close();
		
		ImageView imageNext = (ImageView) findViewById(R.id.next);
		ImageView imageBack = (ImageView) findViewById(R.id.back);
		// The Integer is unboxed for ==, so values are compared: with idPage "5" and maxIdPage 5
		// the next arrow is hidden.
		if(Integer.valueOf(idPage) == maxIdPage){
			imageNext.setVisibility(View.GONE);
		}
		if(Integer.valueOf(idPage) == 1){
			imageBack.setVisibility(View.GONE);
		}
		imageNext.setOnClickListener(this);
		imageBack.setOnClickListener(this);
		maListViewPerso.setAdapter(new ContentAdapter(this, listTextImages));        
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.layout.contentmenu, menu);
		// The second item of the inflated menu is expected to carry a submenu; getSubMenu returns
		// null otherwise.
		SubMenu sousMenu = menu.getItem(1).getSubMenu();
		sousMenu.setHeaderIcon(R.drawable.icon);
	    return true;
	}
	
	@Override
	public void onClick(View v) {
		// Each arrow tap stacks a new instance without finishing this one. From idPage "3", next
		// sends "4" and back sends "2", with no page extra, so the title fallback applies.
		Intent intent = new Intent(this,ContentActivity.class);
		int id;
		if(v.getId() == R.id.next){
			id = Integer.valueOf(this.idPage) + 1;
		}else{
			id = Integer.valueOf(this.idPage) - 1;
		}
		intent.putExtra("idPage", String.valueOf(id));
		intent.putExtra("MAX_ID_PAGE", XMLReader.getMaxIdPage());
		intent.putExtra("title", XMLReader.getTitle(id));
		startActivity(intent);
	}
	
	 @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        // Handled items return true; any other id returns false so the system can process it.
	        switch(item.getItemId()) {
	        case R.id.menu:
	            startActivity(new Intent(this,MainActivity.class));
	            return true;	    
	        case R.id.tell:
	            //Tell a friend button
	        	openPopupTell();
	            return true;
	        case R.id.rate:
	            //rate button
	            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.dortaren.assassinscreed")));
	            return true;
	        case R.id.mailing:
	            //mailing button
	        	openPopupJoin();
	            return true;
	        case R.id.quitter:
	        	finish();
	        	return true;
	        }
	        return false;
	    }

	 
	 private void openPopupTell(){
			
			LayoutInflater inflater = (LayoutInflater) getApplicationContext()
					     .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.custom_dialog,
			                               (ViewGroup) findViewById(R.id.layout_root));
			
			Button sendButton = (Button) layout.findViewById(R.id.buttonSend);
			
			sendButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					EditText et = (EditText)layout.findViewById(R.id.send);
					String email = et.getText().toString();
					// An address that fails the check does nothing, and the dialog stays open.
					if(checkemail(email)){
						Intent emailIntent = new Intent(Intent.ACTION_SEND);
						emailIntent.setType("text/plain");
						String[] sendTo = { email };
						emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, sendTo);
						emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "New Amazing App");
						emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
								"Check this app to get all you need to get through \tAssassin's Creed : Revelations  :)");
						startActivity(Intent.createChooser(emailIntent, "Send mail..."));
					}
				}
			});
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setView(layout);
			AlertDialog alertDialog = builder.create();
			alertDialog.show();
		}
	    
	    private void openPopupJoin() {
	    final SignupDialog signupdialog = new SignupDialog(this);
			signupdialog.setOwnerActivity(this);
			signupdialog.show();
     
	}
	    
	 private boolean checkemail(String email){
	     
		        Pattern pattern = Pattern.compile(".+@.+\\.[a-z]+");
		        Matcher matcher = pattern.matcher(email);
		        return matcher.matches();
		    }
}

/*
 * Shows a grid of fourteen category tiles and sends each tap to a card screen. The tile labels and
 * icons come from two parallel arrays that are handed to CardsCustomGrid. Positions 0 to 2 open
 * their own activities. Positions 3 to 13 all open CardsPageActivty with an "imageNumber" extra
 * equal to the position minus three. Three image buttons rate the app, share it, or list the
 * publisher's apps; the rate and publisher buttons try a market: link first and fall back to a web
 * address when nothing handles it.
 */
package com.brimetec.hindicard;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.brimetec.hindicard.adapter.CardsCustomGrid;

public class HomeActivity extends Activity {

	/**
	 * Loaded once in onCreate, before any listener is attached, and then shared by every grid tap.
	 */
	private Animation fadeInAnimation;
    /**
     * Used to build both the rate link and the shared store link.
     */
    final String appPackageName = "com.brimetec.hindicard";
    final String publisherName = "Example Studio";
	
	GridView grid;
	/**
	 * Kept parallel with imageId: index i gives the label and icon of tile i, and that same index
	 * is the position seen in onItemClick. Reordering one array therefore means reordering the
	 * other and the switch below.
	 */
	int[] tileNames = {
			R.string.swar_home,
			R.string.vanjan_home,
			R.string.number_home,
			R.string.animal_home,
			R.string.fruits_home,
			R.string.transport_home,
			R.string.shapes_home,
			R.string.color_home,
			R.string.months_home,
			R.string.days_home,
			R.string.body_part_home,
			R.string.family_home,
			R.string.profession_home,
			R.string.sports_home
	};

	
	/**
	 * Fourteen icons, one for each label in tileNames, in the same order.
	 */
	int[] imageId = {
			R.drawable.icon_swar_btn,
			R.drawable.icon_vanjan_btn,
					R.drawable.icon_num_btn,
					R.drawable.icon_animal_btn,
					R.drawable.icon_fruits_btn,
					R.drawable.icon_trans_btn,
					R.drawable.icon_shape_btn,
					R.drawable.icon_color_btn,
					R.drawable.icon_months_btn,
					R.drawable.icon_days_btn,
					R.drawable.icon_body_parts_btn,
					R.drawable.icon_family_btn,
					R.drawable.icon_profession_btn,
					R.drawable.icon_sports_btn,
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Must run before the findViewById calls, which search this layout.
	    setContentView(R.layout.activity_home);
	    
	    ImageView rateBtn = findViewById(R.id.Rate_Star);
	    ImageView shareBtn = findViewById(R.id.Share_App);
	    ImageView otherBtn = findViewById(R.id.Other_App);
	    
	    // The animation is loaded by resource id from the drawable folder.
	    fadeInAnimation = AnimationUtils.loadAnimation(this, R.drawable.fade_in_anim);
	 
	    CardsCustomGrid adapter = new CardsCustomGrid(HomeActivity.this, tileNames, imageId);
		grid=findViewById(R.id.gridView1);
	    grid.setAdapter(adapter);

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		    	@Override
		    	public void onItemClick(AdapterView<?> parent, View view,
		    			int position, long id) {
		    		
		    		// playing animation
		    		view.startAnimation(fadeInAnimation);
		    		
		            // Built on every tap but started only for positions 3 to 13.
		            Intent wordsIntent = new Intent(view.getContext(),
		    				CardsPageActivty.class);
		    		
		    		// The position picks the screen. For example, position 3 sends imageNumber 0
		    		// and position 13 sends imageNumber 10, all with request code 0.
		    		switch (position) {
		    		case 0:
		    			startActivity(new Intent(view.getContext(), SwarActivty.class));
		    			break;
		    		case 1:	
		    			startActivity(new Intent(view.getContext(), VanjanActivty.class));
		    			break;
		    		case 2:
		    			startActivity(new Intent(view.getContext(), NumberActivty.class));
		    			break;  	
		    		case 3:
		    			wordsIntent.putExtra("imageNumber", 0);
		    			startActivityForResult(wordsIntent, 0);
		    			break;
		    		case 4:	   			
		    			wordsIntent.putExtra("imageNumber", 1);
		    			startActivityForResult(wordsIntent, 0);
		    			break;
		    		case 5:
		    			wordsIntent.putExtra("imageNumber", 2);
		    			startActivityForResult(wordsIntent, 0);
		    			break;			
		    		case 6:	   			
		    			wordsIntent.putExtra("imageNumber", 3);
		    			startActivityForResult(wordsIntent, 0);
		    			break;	
		    		case 7:
		    			wordsIntent.putExtra("imageNumber", 4);
		    			startActivityForResult(wordsIntent, 0);
		    			break;
		    		case 8:
		    			wordsIntent.putExtra("imageNumber", 5);
		    			startActivityForResult(wordsIntent, 0);
		    			break;
		    		case 9:
		    			wordsIntent.putExtra("imageNumber", 6);
		    			startActivityForResult(wordsIntent, 0);
		    			break;
		    		case 10:
		    			wordsIntent.putExtra("imageNumber", 7);
		    			startActivityForResult(wordsIntent, 0);
		    			break;
		    		case 11:
		    			wordsIntent.putExtra("imageNumber", 8);
		    			startActivityForResult(wordsIntent, 0);
		    			break;
		    		case 12:
		    			wordsIntent.putExtra("imageNumber", 9);
		    			startActivityForResult(wordsIntent, 0);
		    			break;
		    		case 13:
		    			wordsIntent.putExtra("imageNumber", 10);
		    			startActivityForResult(wordsIntent, 0);
		    			break;
		    		
		    		// Any position outside 0 to 13 starts nothing.
		    		default:
		    			break;

		    		}

		    	}
		    });
        
    
        
        // Click even of Rate us
        rateBtn.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View arg0) {

			    try {
			    	// The market: scheme needs an installed store app. If none can handle it,
			    	// ActivityNotFoundException is thrown and the web address below is opened
			    	// instead.
			    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
			    } catch (ActivityNotFoundException anfe) {
			    	
			    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
			     
			       }
				
			}
		});
        
        
        // Click even of Share
        shareBtn.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View arg0) {

		        try {
		            // A plain-text ACTION_SEND carries the subject and a body that ends with the
		            // store link for appPackageName.
		            Intent i = new Intent(Intent.ACTION_SEND);
		            i.setType("text/plain");

		            i.putExtra(Intent.EXTRA_SUBJECT, "Flashcards Game for Kids");
		            String sAux = "\nLet me recommend you this application\n\n";
		            sAux = sAux + "https://play.google.com/store/apps/details?id=" + appPackageName + "\n\n";
		            i.putExtra(Intent.EXTRA_TEXT, sAux);

		            // The chooser lets the user pick the app that receives the text. Any exception
		            // from building or starting it is caught, and the screen stays as it was.
		            HomeActivity.this.startActivity(Intent.createChooser(i, "choose one"));
		        } catch(Exception e) {
		            e.toString();
		        }
				
			}
		});
        
        
        // Click even of Other
        otherBtn.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View arg0) {

			    try {
			    	// Same fallback as the rate button, but this searches by the publisher name in
			    	// publisherName.
			    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=pub:" + publisherName)));
			    } catch (ActivityNotFoundException anfe) {			    	
			    	// Web search for the same pub: query, used when no app handles the market:
			    	// link.
			    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + publisherName)));		     
			    }
				
			}
		});
	}
	
	
	@Override
    public void onDestroy(){

		// Both calls ask for a garbage collection, which the runtime may ignore, before the
		// superclass teardown runs.
		System.gc();
        Runtime.getRuntime().gc();
        super.onDestroy();		
    }

}

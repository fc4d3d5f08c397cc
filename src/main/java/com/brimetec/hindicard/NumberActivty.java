/*
 * Flashcard screen that steps through ten number cards. Parallel arrays indexed by currentImage
 * supply each card's picture, label image, sound and two strings. setImageSound fills the front
 * and back faces with the same card and plays its sound when soundOn is set. The next and previous
 * buttons move the index with wraparound. A tap on either face also advances the card and then
 * runs FlipAnimation between the faces. The sound setting is read from SharedPrefs in onCreate and
 * written on each toggle. At most one MediaPlayer is held at a time; stopPlaying releases it
 * before a new sound starts and again in onDestroy.
 */
package com.brimetec.hindicard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetec.hindicard.setting.BitmapSetting;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class NumberActivty extends Activity {

	// instance variables
	private TextView hindiText, engText, backHindiText, backEngText;
	private ImageView chgImageViewPic, backImageViewPic, chgAlphabetPic, backAlphabetPic, nextButton, preButton, home, musicButton;
	private View rootLayout, cardFace, cardBack;
	private Animation fadeInAnimation;
	/**
	 * The current player, or null once stopPlaying has released it.
	 */
	private MediaPlayer mp;
	/**
	 * Decoded anew for every card: bitmap and bitmap2 hold the picture, and bitAlp and bitAlp2
	 * hold the label image, one for each face.
	 */
	private Bitmap bitmap, bitmap2, bitAlp, bitAlp2;
	/**
	 * Default used when SharedPrefs holds no stored value; it is overwritten in onCreate.
	 */
	boolean soundOn = true;

	/**
	 * Index into every card array. The listeners keep it in the range 0 to images.length - 1.
	 */
	private int currentImage = 0;
	
	// images and labels
	int[] images = {
			R.drawable.n1_one,
			R.drawable.n2_two,
					R.drawable.n3_three,
					R.drawable.n4_four,
					R.drawable.n5_five,
					R.drawable.n6_six,
					R.drawable.n7_seven,
					R.drawable.n8_eigght,
					R.drawable.n9_nine,
					R.drawable.n10_ten,	
	};
	
	/**
	 * The index wraps on images.length, so labels, sounds, hindiNames and langNames each need at
	 * least as many entries as images.
	 */
	int[] labels = {
			R.drawable.icon_n1,
			R.drawable.icon_n2,
					R.drawable.icon_n3,
					R.drawable.icon_n4,
					R.drawable.icon_n5,
					R.drawable.icon_n6,
					R.drawable.icon_n7,
					R.drawable.icon_n8,
					R.drawable.icon_n9,
					R.drawable.icon_n10,
	};
	
	/**
	 * The sound played by setImageSound for each card.
	 */
	int[] sounds = {
			R.raw.n1_hindi,
			R.raw.n2_hindi,
					R.raw.n3_hindi,
					R.raw.n4_hindi,
					R.raw.n5_hindi,
					R.raw.n6_hindi,
					R.raw.n7_hindi,
					R.raw.n8_hindi,
					R.raw.n9_hindi,
					R.raw.n10_hindi,	
	};
	
	/**
	 * Holds the same entries as sounds, in the same order.
	 */
	int[] nameSounds = {
			R.raw.n1_hindi,
			R.raw.n2_hindi,
					R.raw.n3_hindi,
					R.raw.n4_hindi,
					R.raw.n5_hindi,
					R.raw.n6_hindi,
					R.raw.n7_hindi,
					R.raw.n8_hindi,
					R.raw.n9_hindi,
					R.raw.n10_hindi,
					
	};
	
	/**
	 * Shown on both faces by the Hindi text views.
	 */
	int[] hindiNames = {
			R.string.ank_n1,
			R.string.ank_n2,
					R.string.ank_n3,
					R.string.ank_n4,
					R.string.ank_n5,
					R.string.ank_n6,
					R.string.ank_n7,
					R.string.ank_n8,
					R.string.ank_n9,
					R.string.ank_n10,
	};
	
	/**
	 * Shown on both faces by the English text views.
	 */
	int[] langNames = {	
			R.string.lang_n1,
			R.string.lang_n2,
					R.string.lang_n3,
					R.string.lang_n4,
					R.string.lang_n5,
					R.string.lang_n6,
					R.string.lang_n7,
					R.string.lang_n8,
					R.string.lang_n9,
					R.string.lang_n10,
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alph_num_page);

	    // The banner view is kept only as a local; its ad request is built with default settings.
	    AdView adView = this.findViewById(R.id.adView);
	    fadeInAnimation = AnimationUtils.loadAnimation(this, R.drawable.fade_in_anim);
	    
	    // Create an ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    
	    // Start loading the ad in the background.
	    adView.loadAd(adRequest);
		
		chgImageViewPic = findViewById(R.id.changeImage);
		backImageViewPic = findViewById(R.id.BackImageView);
		chgAlphabetPic = findViewById(R.id.AlphabetImage);
		backAlphabetPic = findViewById(R.id.BackAlphabetImage);
		nextButton = findViewById(R.id.NextButton);
		preButton = findViewById(R.id.PreButton);
		home = findViewById(R.id.HomeButton);
		musicButton = findViewById(R.id.MusicButton);
		hindiText = findViewById(R.id.HindiTextView);
		backHindiText = findViewById(R.id.BackHindiTextView);
		engText = findViewById(R.id.EngTextView);
		backEngText = findViewById(R.id.BackEngTextView);
		rootLayout = findViewById(R.id.RelativeLayRoot);
		cardFace = findViewById(R.id.RelativeLayoutFront);
		cardBack = findViewById(R.id.RelativeLayoutBack);
		
		// These listeners are field initializers, so they already exist when onCreate runs.
		nextButton
				.setOnClickListener(nextButtonChangeImageListener);
		
		preButton
				.setOnClickListener(preButtonChangeImageListener);
		
		// Both faces share one listener, so a tap on either side advances the card and flips it.
		cardFace.setOnClickListener(flipChangeImageListener);
		cardBack.setOnClickListener(flipChangeImageListener);
		
		// home button coding 
		home.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View view) {
				// playing animation
				view.startAnimation(fadeInAnimation);
				
				// The home button acts like the back key and closes this screen.
				onBackPressed();
				
			}
		});
		
		// music button coding
		soundOn = SharedPrefs.getBoolean(NumberActivty.this, SharedPrefs.KEY_MY_SHARED_BOOLEAN,
				soundOn);

		// This runs only after soundOn is read from SharedPrefs (true when nothing is stored)
		// and after musicButton is found, so the icon matches the saved setting.
		soundBtnSetting();		
		
		musicButton.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View view) {
				
				// playing animation
				view.startAnimation(fadeInAnimation);
		
				// Turning sound off stops a sound already playing. Later cards play a sound only
				// while the setting is on.
				if (soundOn) {
					soundOn = false;
					// Stops any sound that is still playing before the new setting is saved.
					stopPlaying();
					saveSoundSetting(soundOn);
					soundBtnSetting();
				} else {
					soundOn = true;
					saveSoundSetting(soundOn);
					soundBtnSetting();
			}
			}
		});

		// displays the first card
		setImageSound(currentImage);
	}
	
	// music button setting
	protected void soundBtnSetting() {
		// Picks the sound-on or sound-off icon to match soundOn.
		if (soundOn) {
			musicButton.setImageResource(R.drawable.icon_sound_on_btn);
		} else {
			musicButton.setImageResource(R.drawable.icon_sound_off_btn);
		}
		
	}

	// sound on or off
	protected void saveSoundSetting(boolean soundSetting) {
		// Stores the setting under KEY_MY_SHARED_BOOLEAN, which onCreate reads back on the next
		// launch.
		SharedPrefs.savePref(NumberActivty.this,
				SharedPrefs.KEY_MY_SHARED_BOOLEAN, soundSetting);
	
	}
	
	// onClikc event of Nextbutton
	View.OnClickListener nextButtonChangeImageListener = new View.OnClickListener() {
		public void onClick(View v) {
			v.startAnimation(fadeInAnimation);
			currentImage++;
			// Wraps forward: from index 9, incrementing gives 10, and 10 % 10 = 0, the first card.
			currentImage = currentImage % images.length;
			setImageSound(currentImage);
		}
	};
	
	
	// flip card onClick event
	View.OnClickListener flipChangeImageListener = new View.OnClickListener() {
		public void onClick(View v) {
			// The card advances before the flip. Both faces are filled with the new card, so the
			// face that turns into view shows it.
			currentImage++;
			currentImage = currentImage % images.length;
			setImageSound(currentImage);
			flipCard();
		}
	};
	
	// pre button image onClick event
	View.OnClickListener preButtonChangeImageListener = new View.OnClickListener() {
		public void onClick(View v) {
			v.startAnimation(fadeInAnimation);
			currentImage--;
			// Adding the length keeps the operand non-negative, since Java's % keeps the sign of
			// the dividend: from index 0, decrementing gives -1, and (-1 + 10) % 10 = 9.
			currentImage = (currentImage + images.length) % images.length;
			setImageSound(currentImage);
		}
	};
	
	
	// set image and sound on view 
	private void setImageSound(int currentImageValue) {
		// Each face gets its own Bitmap decoded from the same resource. When the full-size decode
		// returns null, a sampled decode with a 350 by 350 target is tried.
		bitmap = BitmapFactory.decodeResource(getResources(),
				images[currentImageValue]);
		if (bitmap == null) {
			bitmap = BitmapSetting.decodeSampledBitmapFromResource(
					this.getResources(), images[currentImageValue], 350, 350);
		}

		bitmap2 = BitmapFactory.decodeResource(getResources(),
				images[currentImageValue]);
		if (bitmap2 == null) {
			bitmap2 = BitmapSetting.decodeSampledBitmapFromResource(
					this.getResources(), images[currentImageValue], 350, 350);
		}

			
			// Label images follow the same pattern, with a 150 by 150 target for the sampled
			// fallback.
			bitAlp = BitmapFactory.decodeResource(getResources(),
					labels[currentImageValue]);
			if (bitAlp == null) {
				bitAlp = BitmapSetting.decodeSampledBitmapFromResource(
						this.getResources(), labels[currentImageValue], 150, 150);
			}

			bitAlp2 = BitmapFactory.decodeResource(getResources(),
					labels[currentImageValue]);
			if (bitAlp2 == null) {
				bitAlp2 = BitmapSetting.decodeSampledBitmapFromResource(
						this.getResources(), labels[currentImageValue], 150, 150);
			}
			

			chgImageViewPic.setImageBitmap(bitmap);

			backImageViewPic.setImageBitmap(bitmap2);

			chgAlphabetPic.setImageBitmap(bitAlp);

			backAlphabetPic.setImageBitmap(bitAlp2);
		
			hindiText.setText(hindiNames[currentImageValue]);
			backHindiText.setText(hindiNames[currentImageValue]);
			engText.setText(langNames[currentImageValue]);
			backEngText.setText(langNames[currentImageValue]);
			
			// add sound to card
			if (soundOn) {
				// The previous player is released before a new one is created, so at most one
				// player exists at a time.
				stopPlaying();
				mp = MediaPlayer.create(this, sounds[currentImageValue]);
				mp.start();
			}
		
	}

	// flip card coding for animation
	private void flipCard() {
		// When the front face is GONE, the back is showing, so the animation is reversed to turn
		// back toward the front. It plays on the root layout that holds both faces.
		FlipAnimation flipAnimation = new FlipAnimation(cardFace, cardBack);

		if (cardFace.getVisibility() == View.GONE) {
			flipAnimation.reverse();
		}
		rootLayout.startAnimation(flipAnimation);

	}

	private void stopPlaying() {
		// Because mp is set to null after release, a second call does nothing.
		if (mp != null) {
			mp.stop();
			mp.release();
			mp = null;
		}
	}
	
	@Override
    public void onDestroy(){

		// Recycles the two picture bitmaps and releases any player before the superclass teardown.
		bitmap.recycle();
		bitmap2.recycle();
		stopPlaying();
		System.gc();
        Runtime.getRuntime().gc();
        super.onDestroy();		
    }
}

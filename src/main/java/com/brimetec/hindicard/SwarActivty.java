/*
 * Shows a deck of Hindi flashcards, each made of a picture, a letter image, a Hindi word and an
 * English word, and plays the letter's sound when sound is enabled. The next and previous buttons
 * and taps on the card all change currentImage and then call setImageSound, which fills the front
 * and back views for that index. The one MediaPlayer in mp is stopped and released before each new
 * clip, so no more than one clip plays at a time. The sound on/off choice is read from SharedPrefs
 * at startup and saved again on every toggle.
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

public class SwarActivty extends Activity{
	private MediaPlayer mp;
	boolean soundOn = true;

	private ImageView chgImageViewPic,backImageViewPic,chgAlphabetPic,backAlphabetPic,nextButton,preButton,home,musicButton;
	private TextView hindiText,engText,backHindiText,backEngText;
	private Bitmap bitmap,bitAlp;
	private Bitmap bitmap2,bitAlp2;
	/**
	 * The lookup tables below are read together by currentImage, which wraps modulo images.length,
	 * so each table must hold at least as many entries as images or setImageSound throws
	 * ArrayIndexOutOfBoundsException.
	 */
	int[] images = {R.drawable.annar,R.drawable.aam, R.drawable.imali,R.drawable.iikha,  R.drawable.ullu, R.drawable.uon,R.drawable.rushi,R.drawable.edi,  R.drawable.eanak,R.drawable.aokhal,R.drawable.aurat,R.drawable.aangur,R.drawable.aha};
	int[] labels = {R.drawable.icon_a1_200,R.drawable.icon_a2_200, R.drawable.icon_a3_200,R.drawable.icon_a4_200, R.drawable.icon_a5_200,R.drawable.icon_a6_200,R.drawable.icon_a7_200,R.drawable.icon_a8_200, R.drawable.icon_a9_200,R.drawable.icon_a10_200,R.drawable.icon_a11_200,R.drawable.icon_a12_200,R.drawable.icon_a13_200};
	int[] sounds = {R.raw.a1,R.raw.a2, R.raw.a3,R.raw.aa4,  R.raw.a5, R.raw.a6,R.raw.raaa7,R.raw.aanak7,  R.raw.aaa8,R.raw.a9,R.raw.a10_au,R.raw.a11_aa,R.raw.a12_aha};
	int[] nameSounds = {R.raw.a1_annar,R.raw.a2_aam, R.raw.a3_imalee,R.raw.a4_eekh,  R.raw.a5_ullu, R.raw.a6_oon,R.raw.a7_rishi,R.raw.a8_aedee,  R.raw.a9_ainak,R.raw.a10_okhal,R.raw.a11_aurat,R.raw.a12_grape,R.raw.a12_aha};
	int[] hindiNames = {R.string.anaar,R.string.aam,R.string.imalee,R.string.eekha,R.string.ullu,R.string.oon,R.string.rushi,R.string.aedee,R.string.ainak,R.string.okhal,R.string.aurat,R.string.angoor,R.string.word_a13};
	int[] langNames = {R.string.lang_pomegranate,R.string.lang_mango,R.string.lang_tamarind,R.string.lang_sugarcane,R.string.lang_owl,R.string.lang_wool,R.string.lang_sage,R.string.lang_heel,R.string.lang_spectacles,R.string.lang_mortar,R.string.lang_woman,R.string.lang_grapes,R.string.lang_empty};
	private View rootLayout, cardFace, cardBack;
	private Animation fadeInAnimation;

	/**
	 * Index of the card now shown, kept in the range 0 to images.length - 1 by the wrapping in the
	 * click listeners.
	 */
	private int currentImage = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alph_num_page);	

		final AdView adView = findViewById(R.id.adView); 
		fadeInAnimation = AnimationUtils.loadAnimation(this, R.drawable.fade_in_anim);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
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
		nextButton.setOnClickListener(nextButtonChangeImageListener);
		preButton.setOnClickListener(preButtonChangeImageListener);
		cardFace.setOnClickListener(flipChangeImageListener);
		cardBack.setOnClickListener(flipChangeImageListener);

		home.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				v.startAnimation(fadeInAnimation);
				onBackPressed();

			}

		});

		// The stored preference defaults to true and is read before soundBtnSetting, so the button
		// icon matches the saved state when the page opens.
		soundOn=SharedPrefs.getBoolean(this, SharedPrefs.KEY_MY_SHARED_BOOLEAN,true);
		soundBtnSetting();
		musicButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				v.startAnimation(fadeInAnimation);

				// Turning sound off stops any clip that is playing at once, but turning it on
				// starts nothing until the next card change calls setImageSound.
				if(soundOn)
				{
					soundOn=false;
					stopPlaying();
					saveSoundSetting(soundOn);
					soundBtnSetting();
				}
				else
				{
					soundOn=true;
					saveSoundSetting(soundOn);
					soundBtnSetting();

				}
			}

		});

		// Shows the first card and plays its sound if sound is on.
		setImageSound(currentImage);
	}



	View.OnClickListener nextButtonChangeImageListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) {
			v.startAnimation(fadeInAnimation);
			currentImage++;
			// Wraps forward: with 13 images, stepping from index 12 gives 13 % 13 = 0, the first
			// card.
			currentImage = currentImage%images.length;
			setImageSound(currentImage);
		}
	};


	View.OnClickListener flipChangeImageListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) {
			// A tap on either side moves to the next card before the flip starts, so the side that
			// turns into view already shows the new card.
			currentImage++;
			currentImage = currentImage%images.length;
			setImageSound(currentImage);
			flipCard();
		}
	};

	View.OnClickListener preButtonChangeImageListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v) {
			v.startAnimation(fadeInAnimation);
			currentImage--;
			// Java's % keeps the sign of the dividend, so images.length is added first: from index
			// 0, (-1 + 13) % 13 = 12, the last card.
			currentImage = (currentImage+images.length)%images.length;
			setImageSound(currentImage);
		}
	};

	/**
	 * Reads soundOn, so it must be called after that field changes.
	 */
	protected void soundBtnSetting()
	{
		if(soundOn)
		musicButton.setImageResource(R.drawable.icon_sound_on_btn);
		else
			musicButton.setImageResource(R.drawable.icon_sound_off_btn);
	}
	/**
	 * Persists the choice so the next onCreate restores it.
	 */
	protected void saveSoundSetting(boolean soundSetting)
	{
		SharedPrefs.savePref(this, SharedPrefs.KEY_MY_SHARED_BOOLEAN, soundSetting);
	}

	/**
	 * Both the front and the back views get the same card's content, so whichever side the flip
	 * shows matches the current index.
	 */
	private void setImageSound(int currentImage)
	{

		bitmap=BitmapFactory.decodeResource(getResources(), images[currentImage]);
		// If the full decode returns null, the image is decoded again through BitmapSetting with
		// target sizes of 350 by 350. The letter images below fall back the same way with 150 by
		// 150.
		if(bitmap==null)bitmap=BitmapSetting.decodeSampledBitmapFromResource(getResources(),  images[currentImage], 350, 350);

		bitmap2=BitmapFactory.decodeResource(getResources(), images[currentImage]);
		if(bitmap2==null)bitmap2=BitmapSetting.decodeSampledBitmapFromResource(getResources(),  images[currentImage], 350, 350);

		bitAlp=BitmapFactory.decodeResource(getResources(), labels[currentImage]);
		if(bitAlp==null)bitAlp=BitmapSetting.decodeSampledBitmapFromResource(getResources(),  labels[currentImage], 150, 150);

		bitAlp2=BitmapFactory.decodeResource(getResources(), labels[currentImage]);
		if(bitAlp2==null)bitAlp2=BitmapSetting.decodeSampledBitmapFromResource(getResources(),  labels[currentImage], 150, 150);

		chgImageViewPic.setImageBitmap(bitmap);
		backImageViewPic.setImageBitmap(bitmap2);
		chgAlphabetPic.setImageBitmap(bitAlp);
		backAlphabetPic.setImageBitmap(bitAlp2);
		hindiText.setText(hindiNames[currentImage]);
		backHindiText.setText(hindiNames[currentImage]);
		engText.setText(langNames[currentImage]);
		backEngText.setText(langNames[currentImage]);

		if(soundOn)
		{
			// Releases the previous player before creating a new one, so quick taps cut off the
			// earlier clip instead of playing clips on top of each other.
			stopPlaying();
			mp = MediaPlayer.create(this, sounds[currentImage]);
			mp.start();
		}
	}



	private void flipCard() {
		FlipAnimation flipAnimation = new FlipAnimation(cardFace, cardBack);

		// A hidden face means the back is showing, so the animation is reversed to turn the card
		// back to its face.
		if (cardFace.getVisibility() == View.GONE) {
			flipAnimation.reverse();
		}
		rootLayout.startAnimation(flipAnimation);
	}

	private void stopPlaying() {
		// Setting mp to null afterwards makes repeated calls harmless, because a later call finds
		// no player and does nothing.
		if (mp != null) {
			mp.stop();
			mp.release();
			mp = null;
		}
	}	

	@Override
	public void onDestroy() {
		// Frees the card bitmaps and the media player before handing off to super.onDestroy.
		bitmap.recycle();
		bitmap2.recycle();
		stopPlaying();
		System.gc();
		Runtime.getRuntime().gc();

		super.onDestroy();
	}
}

/*
 * Runs a flashcard screen that steps through 36 entries held in parallel resource arrays, all
 * indexed by the single counter currentImage. Next and previous buttons move the counter with
 * wrap-around. Tapping either face of the card advances one entry and then flips the card. Each
 * move goes through setImageSound, which redraws both faces with the same picture, label and text,
 * and plays the entry's sound when sound is enabled. The sound on/off choice is read from
 * SharedPrefs when the screen opens and written back on each toggle.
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

public class VanjanActivty extends Activity {
	/**
	 * The four bitmap fields hold only the most recently decoded images; setImageSound replaces
	 * them on every card change.
	 */
	private Bitmap bitmap;
	private Bitmap bitmap2;
	private Bitmap bitAlp;
	private Bitmap bitAlp2;
	/**
	 * Picture, label and text views come in front and back pairs so that either face of the
	 * flipping card shows the same entry.
	 */
	private ImageView chgImageViewPic, backImageViewPic, nextButton, preButton,
			chgAlphabetPic, backAlphabetPic, home, musicButton;
	private TextView hindiText, backHindiText, engText, backEngText;
	private View rootLayout, cardFace, cardBack;
	private Animation fadeInAnimation;
	private MediaPlayer mp;
	/**
	 * Toggled by the music button and checked before any playback; onCreate overwrites this
	 * initial value with the saved preference.
	 */
	boolean soundOn = true;

	/**
	 * Current position, kept in the range 0 to images.length - 1 by the listeners and used as the
	 * index into every array below.
	 */
	private int currentImage = 0;

	/**
	 * All arrays below are indexed by the same position, so they must stay the same length and
	 * order as images, since only images.length bounds the counter.
	 */
	int[] images = { R.drawable.kamal, R.drawable.khargosh, R.drawable.gadha,
			R.drawable.gha, R.drawable.dahaa5, R.drawable.chammach,
			R.drawable.chya7, R.drawable.jahaj, R.drawable.zhanda,
			R.drawable.tra10, R.drawable.tamato, R.drawable.thapa,
			R.drawable.damaru, R.drawable.dhakan, R.drawable.bhan,
			R.drawable.tarbuj, R.drawable.tharmas, R.drawable.daravaja,
			R.drawable.danushya, R.drawable.nal, R.drawable.patang,
			R.drawable.phal, R.drawable.badak, R.drawable.bhalu,
			R.drawable.machali, R.drawable.yan, R.drawable.raja,
			R.drawable.ladoo, R.drawable.vajan, R.drawable.sharabat,
			R.drawable.shatakon, R.drawable.sadak, R.drawable.hal,
			R.drawable.kshatriya, R.drawable.trishul, R.drawable.dyani };
	int[] labels = { R.drawable.icon_v1_200, R.drawable.icon_v2_200,
			R.drawable.icon_v3_200, R.drawable.icon_v4_200,
			R.drawable.icon_v5_200, R.drawable.icon_v6_200,
			R.drawable.icon_v7_200, R.drawable.icon_v8_200,
			R.drawable.icon_v9_200, R.drawable.icon_v10_200,
			R.drawable.icon_v11_200, R.drawable.icon_v12_200,
			R.drawable.icon_v13_200, R.drawable.icon_v14_200,
			R.drawable.icon_v15_200, R.drawable.icon_v16_200,
			R.drawable.icon_v17_200, R.drawable.icon_v18_200,
			R.drawable.icon_v19_200, R.drawable.icon_v20_200,
			R.drawable.icon_v21_200, R.drawable.icon_v22_200,
			R.drawable.icon_v23_200, R.drawable.icon_v24_200,
			R.drawable.icon_v25_200, R.drawable.icon_v26_200,
			R.drawable.icon_v27_200, R.drawable.icon_v28_200,
			R.drawable.icon_v29_200, R.drawable.icon_v30_200,
			R.drawable.icon_v31_200, R.drawable.icon_v32_200,
			R.drawable.icon_v33_200, R.drawable.icon_v34_200,
			R.drawable.icon_v35_200, R.drawable.icon_v36_200 };
	int[] sounds = { R.raw.kamal, R.raw.kha, R.raw.ga, R.raw.gha, R.raw.cons5,
			R.raw.cha6, R.raw.cha7, R.raw.ja, R.raw.za, R.raw.cons10,
			R.raw.ta11, R.raw.tha12, R.raw.da13, R.raw.dha14, R.raw.cons15,
			R.raw.ta16, R.raw.thaaa17, R.raw.da18, R.raw.dha18, R.raw.na20,
			R.raw.pa21, R.raw.pha22, R.raw.ba23, R.raw.bhaa24, R.raw.ma25,
			R.raw.ya26, R.raw.ra27, R.raw.la28, R.raw.va29, R.raw.sha30,
			R.raw.sha31, R.raw.sa32, R.raw.ha33, R.raw.shya34, R.raw.tra35,
			R.raw.cons36

	};
	int[] nameSounds = { R.raw.v1_kamal, R.raw.v2_khargosh, R.raw.v3_gadha,
			R.raw.v4_ghar, R.raw.cons5, R.raw.v6_chammach, R.raw.v7_chhatari,
			R.raw.v8_jahaj, R.raw.v9_jhanda, R.raw.cons10, R.raw.v11_tamatar,
			R.raw.v12_thappa, R.raw.v13_damaru, R.raw.v14_dhakkan,
			R.raw.v15_baan, R.raw.v16_tarbuj, R.raw.v17_tharmas,
			R.raw.v18_darvaja, R.raw.v19_dhanushta, R.raw.v20_nal,
			R.raw.v21_patang, R.raw.v22_phal, R.raw.v23_bathakha,
			R.raw.v24_bhalu, R.raw.v25_machali, R.raw.v26_yana,
			R.raw.v27_raja, R.raw.v28_laddu, R.raw.v29_vajan,
			R.raw.v30_sharabat, R.raw.v31_shatakon, R.raw.v32_sadak,
			R.raw.v33_hal, R.raw.v34_shartiya, R.raw.v35_trishul,
			R.raw.v36_gyani

	};
	int[] hindiNames = { R.string.kamal, R.string.khargosh, R.string.gadha,
			R.string.ghar, R.string.word_v5, R.string.chammach,
			R.string.chatari, R.string.jahaaj, R.string.jhanda,
			R.string.word_v10, R.string.tamaatar, R.string.thappa,
			R.string.damaru, R.string.dhakkan, R.string.baan,
			R.string.tarbooj, R.string.tharamas, R.string.daravaaja,
			R.string.dhanush, R.string.nal, R.string.patang, R.string.phal,
			R.string.batakh, R.string.bhalu, R.string.machhlee, R.string.yaan,
			R.string.raaja, R.string.lattu, R.string.vajan, R.string.sharabat,
			R.string.shatakon, R.string.sadak, R.string.hal,
			R.string.kshatriy, R.string.trishul, R.string.gyaani };

	int[] langNames = { R.string.lang_lotus, R.string.lang_rabbit,
			R.string.lang_donkey, R.string.lang_house, R.string.lang_empty,
			R.string.lang_spoon, R.string.lang_umbrella, R.string.lang_ship,
			R.string.lang_flag, R.string.lang_empty, R.string.lang_tomato,
			R.string.lang_stamp, R.string.lang_drum, R.string.lang_lid,
			R.string.lang_arrow, R.string.lang_watermelon,
			R.string.lang_thermos, R.string.lang_door, R.string.lang_bow,
			R.string.lang_tap, R.string.lang_kite, R.string.lang_fruits,
			R.string.lang_duck, R.string.lang_bear, R.string.lang_fish,
			R.string.lang_airplane, R.string.lang_king, R.string.lang_top,
			R.string.lang_weight, R.string.lang_juice, R.string.lang_hexagon,
			R.string.lang_road, R.string.lang_plough, R.string.lang_warrior,
			R.string.lang_trident, R.string.lang_knowledgeable };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alph_num_page);
		AdView adView = this.findViewById(R.id.adView);
		// Loaded before any listener is attached, because every button click starts this animation
		// on the clicked view.
		this.fadeInAnimation = AnimationUtils.loadAnimation(this,
				R.drawable.fade_in_anim);
		AdRequest adRequest = new AdRequest.Builder().build();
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

		// Both faces share one listener, so a tap advances the entry whichever side is showing.
		nextButton.setOnClickListener(nextButtonChangeImageListener);
		preButton.setOnClickListener(preButtonChangeImageListener);
		cardFace.setOnClickListener(flipChangeImageListener);
		cardBack.setOnClickListener(flipChangeImageListener);
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(fadeInAnimation);
				onBackPressed();

			}
		});
		// Falls back to true when no value has been saved, so sound starts enabled on first use.
		soundOn = SharedPrefs.getBoolean(this, SharedPrefs.KEY_MY_SHARED_BOOLEAN, true);
		soundBtnSetting();
		
		musicButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				v.startAnimation(fadeInAnimation);
				// Turning sound off stops and releases any clip that is playing. Turning it on
				// plays nothing until the next card change.
				if (soundOn) {
					soundOn = false;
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

		// Runs last because it writes to the views found above and reads soundOn, which is
		// loaded just before.
		setImageSound(currentImage);

	}

	View.OnClickListener nextButtonChangeImageListener = new View.OnClickListener() {

		public void onClick(View v) {
			v.startAnimation(fadeInAnimation);
			currentImage++;
			// Wraps past the end: on the last entry, 35 becomes 36, and 36 % 36 gives 0.
			currentImage = currentImage % images.length;
			setImageSound(currentImage);

		}
	};

	View.OnClickListener flipChangeImageListener = new View.OnClickListener() {

		public void onClick(View v) {
			// The entry is advanced and redrawn before the flip starts, so the side that comes
			// into view already shows the new entry.
			currentImage++;
			currentImage = currentImage % images.length;
			setImageSound(currentImage);
			flipCard();

		}
	};

	View.OnClickListener preButtonChangeImageListener = new View.OnClickListener() {

		public void onClick(View v) {
			v.startAnimation(fadeInAnimation);
			currentImage--;
			// Adding the length first avoids Java's negative remainder: from 0, the value -1
			// becomes (-1 + 36) % 36 = 35, where -1 % 36 alone would give -1 and an out-of-range
			// index.
			currentImage = (currentImage + images.length) % images.length;
			setImageSound(currentImage);

		}
	};
	
	/**
	 * Called after every change to soundOn so the button icon matches the current state.
	 */
	protected void soundBtnSetting(){
		if (soundOn) {
			musicButton.setImageResource(R.drawable.icon_sound_on_btn);
		} else {
			musicButton.setImageResource(R.drawable.icon_sound_off_btn);
		}
	}
	
	protected void saveSoundSetting(boolean soundSetting) {
		SharedPrefs.savePref(this,
				SharedPrefs.KEY_MY_SHARED_BOOLEAN, soundSetting);
	}

	/**
	 * The parameter shadows the field of the same name; callers pass the already wrapped field
	 * value.
	 */
	private void setImageSound(int currentImage) {
		// Tries a full decode first and falls back to a sampled decode bounded at 350 by 350 only
		// when the full decode returns null.
		bitmap = BitmapFactory.decodeResource(getResources(),
				images[currentImage]);
		if (bitmap == null) {
			bitmap = BitmapSetting.decodeSampledBitmapFromResource(
					getResources(), images[currentImage], 350, 350);
		}
		// Each face gets its own separately decoded bitmap, so the front and back views never
		// share a Bitmap instance.
		bitmap2 = BitmapFactory.decodeResource(getResources(),
				images[currentImage]);
		if (bitmap2 == null) {
			bitmap2 = BitmapSetting.decodeSampledBitmapFromResource(
					getResources(), images[currentImage], 350, 350);
		}

		// The label images use the same fallback, but with a smaller 150 by 150 bound.
		bitAlp = BitmapFactory
				.decodeResource(getResources(), labels[currentImage]);
		if (bitAlp == null) {
			bitAlp = BitmapSetting.decodeSampledBitmapFromResource(
					getResources(), labels[currentImage], 150, 150);
		}
		bitAlp2 = BitmapFactory
				.decodeResource(getResources(), labels[currentImage]);
		if (bitAlp2 == null) {
			bitAlp2 = BitmapSetting.decodeSampledBitmapFromResource(
					getResources(), labels[currentImage], 150, 150);
		}

		chgImageViewPic.setImageBitmap(bitmap);
		backImageViewPic.setImageBitmap(bitmap2);

		chgAlphabetPic.setImageBitmap(bitAlp);
		backAlphabetPic.setImageBitmap(bitAlp2);
		// Text views take string resource ids, so the shown words come from the app's string
		// resources and follow its locale.
		hindiText.setText(hindiNames[currentImage]);
		backHindiText.setText(hindiNames[currentImage]);
		engText.setText(langNames[currentImage]);
		backEngText.setText(langNames[currentImage]);

		if (soundOn) {
			// The previous player is released before a new one is created, so at most one clip
			// plays at a time. Only the sounds array is used here.
			stopPlaying();
			mp = MediaPlayer.create(this, sounds[currentImage]);
			mp.start();
		}

	}

	/**
	 * Setup a new 3D rotation on the container view.
	 */
	private void flipCard() {

		// Flip back if the back side is currently shown
		final FlipAnimation rotation = new FlipAnimation(cardFace, cardBack);

		// The front face's visibility is the only record of which side is showing; reverse() is
		// called when it is GONE.
		if (cardFace.getVisibility() == View.GONE) {
			rotation.reverse();
		}
		// Starts the animation on the shared parent rather than on either face, so one animation
		// covers both.
		rootLayout.startAnimation(rotation);

	}

	private void stopPlaying() {
		// Setting mp to null after release makes repeated calls harmless, which matters because it
		// runs on toggle, on card change and in onDestroy.
		if (mp != null) {
			mp.stop();
			mp.release();
			mp = null;
		}
	}

	@Override
	public void onDestroy() {
		// Recycles the two picture bitmaps and releases the media player before the activity is
		// torn down.
		bitmap.recycle();
		bitmap2.recycle();
		stopPlaying();
		System.gc();
		Runtime.getRuntime().gc();
		super.onDestroy();
	}
}

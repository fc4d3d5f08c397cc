/*
 * Drives each card screen under Robolectric and checks what the user sees and hears: both card
 * faces, wrapping at the ends, the flip, muting, the picture picker, the home button and the ad
 * request. The media info provider set before each test records in played every source a
 * MediaPlayer is given, so sound checks compare ordered lists of raw resource URIs.
 */
package com.brimetec.hindicard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class CardScreensTest {

	/** The sources that MediaPlayer was given, in order: the host's media part. */
	private final List<DataSource> played = new ArrayList<>();

	@Before
	public void setUp() {
		// Robolectric calls this provider for each data source a MediaPlayer is given; recording
		// it here and returning a MediaInfo makes every source playable and keeps the order of
		// sounds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new ShadowMediaPlayer.MediaInfo();
		});
	}

	/**
	 * With a null imageNumber the extra is left out, so the screen falls back to its default
	 * category, which the title test expects to be Animals.
	 */
	private static <T extends Activity> T open(Class<T> screen, Integer imageNumber) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		if (imageNumber != null) {
			intent.putExtra("imageNumber", imageNumber);
		}
		// setup() runs create through visible, so the first card is on screen and its sound
		// already requested.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static int picture(Activity a, int id) {
		ImageView view = a.findViewById(id);
		// Maps the shown bitmap back to the drawable id it was decoded from; the view must hold a
		// BitmapDrawable or the cast throws.
		return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	private DataSource sound(int rawId) {
		// Builds the android.resource URI from the package name and the numeric raw id, the form
		// the played list is compared against.
		return DataSource.toDataSource("android.resource://com.brimetec.hindicard/" + rawId);
	}

	/** Checks a card on both faces: its picture, letter picture when given, Hindi and English words. */
	private static void assertCard(Activity a, int image, int letter, String hindi, String english) {
		assertEquals(image, picture(a, R.id.changeImage));
		assertEquals(image, picture(a, R.id.BackImageView));
		// A letter of 0 skips the letter pictures, for screens such as categories where the test
		// gives none.
		if (letter != 0) {
			assertEquals(letter, picture(a, R.id.AlphabetImage));
			assertEquals(letter, picture(a, R.id.BackAlphabetImage));
		}
		assertEquals(hindi, text(a, R.id.HindiTextView));
		assertEquals(hindi, text(a, R.id.BackHindiTextView));
		assertEquals(english, text(a, R.id.EngTextView));
		assertEquals(english, text(a, R.id.BackEngTextView));
	}

	@Test
	public void swarShowsThirteenCards() {
		SwarActivty swar = open(SwarActivty.class, null);
		assertCard(swar, R.drawable.annar, R.drawable.icon_a1_200, "अनार", "Pomegranate");
		// Going back from the first card wraps to the last, so this checks the final entry of the
		// set.
		click(swar, R.id.PreButton);
		assertCard(swar, R.drawable.aha, R.drawable.icon_a13_200, "अः", "");
		assertEquals(13, swar.images.length);
	}

	@Test
	public void vanjanShowsThirtySixCards() {
		VanjanActivty vanjan = open(VanjanActivty.class, null);
		assertCard(vanjan, R.drawable.kamal, R.drawable.icon_v1_200, "कमल", "Lotus");
		click(vanjan, R.id.PreButton);
		assertCard(vanjan, R.drawable.dyani, R.drawable.icon_v36_200, "ज्ञानी", "Knowledgeable");
		assertEquals(36, vanjan.images.length);
	}

	@Test
	public void numberShowsTenCards() {
		NumberActivty number = open(NumberActivty.class, null);
		assertCard(number, R.drawable.n1_one, R.drawable.icon_n1, "एक", "One");
		click(number, R.id.PreButton);
		assertCard(number, R.drawable.n10_ten, R.drawable.icon_n10, "दस", "Ten");
		assertEquals(10, number.images.length);
	}

	@Test
	public void categoryShowsTitleAndCards() {
		CardsPageActivty colours = open(CardsPageActivty.class, 4);
		assertEquals("रंग-Colours", text(colours, R.id.TitleText));
		assertCard(colours, R.drawable.rang_red, 0, "लाल", "Red");
		assertEquals("पशु-Animals", text(open(CardsPageActivty.class, null), R.id.TitleText));
		// Turning the device recreates the screen: the category stays.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardsPageActivty.class).putExtra("imageNumber", 4);
		// recreate() destroys the screen and builds it again from the same intent, as a rotation
		// does, so the title must come back from the extra.
		assertEquals("रंग-Colours", text(Robolectric.buildActivity(CardsPageActivty.class, intent).setup().recreate().get(), R.id.TitleText));
	}

	@Test
	public void nextAndPreviousWrapAtBothEnds() {
		for (Activity screen : new Activity[]{open(SwarActivty.class, null), open(CardsPageActivty.class, 6)}) {
			String first = text(screen, R.id.HindiTextView);
			click(screen, R.id.NextButton);
			String second = text(screen, R.id.HindiTextView);
			assertFalse(first.equals(second));
			click(screen, R.id.PreButton);
			// Two steps back from the second card pass the first and wrap to the last.
			click(screen, R.id.PreButton);
			String last = text(screen, R.id.HindiTextView);
			click(screen, R.id.NextButton);
			assertEquals(first, text(screen, R.id.HindiTextView));
			if (screen instanceof CardsPageActivty) {
				assertEquals("रविवार", last);
			} else {
				assertEquals("अः", last);
			}
		}
	}

	@Test
	public void tappingCardStepsAndFlipsBothWays() {
		CardsPageActivty days = open(CardsPageActivty.class, 6);
		View front = days.findViewById(R.id.RelativeLayoutFront);
		View back = days.findViewById(R.id.RelativeLayoutBack);
		assertEquals(View.GONE, back.getVisibility());
		// A tap on the front starts the flip on the root layout and moves to the next card.
		front.performClick();
		assertTrue(days.findViewById(R.id.RelativeLayRoot).getAnimation() instanceof FlipAnimation);
		// Idling the main looper for two seconds runs the 700 ms flip to its end, past the halfway
		// point where the faces swap visibility.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("मंगलवार", text(days, R.id.BackHindiTextView));
		assertEquals(View.GONE, front.getVisibility());
		assertEquals(View.VISIBLE, back.getVisibility());
		back.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.VISIBLE, front.getVisibility());
		assertEquals(View.GONE, back.getVisibility());
	}

	@Test
	public void eachCardPlaysItsOwnSound() {
		VanjanActivty vanjan = open(VanjanActivty.class, null);
		click(vanjan, R.id.NextButton);
		// Expected order: the first consonant card on opening, the second after Next, then the
		// first card of category 1 on its own opening.
		open(CardsPageActivty.class, 1);
		assertEquals(List.of(sound(R.raw.kamal), sound(R.raw.kha), sound(R.raw.phal_apple)), played);
	}

	@Test
	public void soundOffPlaysNothingAndIsKeptForEveryScreen() {
		SwarActivty swar = open(SwarActivty.class, null);
		ImageView music = swar.findViewById(R.id.MusicButton);
		assertEquals(R.drawable.icon_sound_on_btn, shadowOf(music.getDrawable()).getCreatedFromResId());
		click(swar, R.id.MusicButton);
		assertEquals(R.drawable.icon_sound_off_btn, shadowOf(music.getDrawable()).getCreatedFromResId());
		// Drops the sound played on opening, so only sounds after muting are counted.
		played.clear();
		click(swar, R.id.NextButton);
		// A new screen opened while muted must play nothing and show the off icon, so the setting
		// comes from shared preferences, not from the screen.
		CardsPageActivty animals = open(CardsPageActivty.class, 0);
		assertTrue(played.isEmpty());
		ImageView otherMusic = animals.findViewById(R.id.MusicButton);
		assertEquals(R.drawable.icon_sound_off_btn, shadowOf(otherMusic.getDrawable()).getCreatedFromResId());
		click(animals, R.id.MusicButton);
		click(animals, R.id.NextButton);
		// After unmuting, only the card reached by Next is heard; the new screen's opening sound
		// was already skipped.
		assertEquals(List.of(sound(R.raw.prani_cat)), played);
		// The stored flag is true once sound is back on, the value every screen reads.
		assertTrue(SharedPrefs.getBoolean(animals, SharedPrefs.KEY_MY_SHARED_BOOLEAN, false));
	}

	@Test
	public void pickerShowsCategoryPicturesAndPicksOrCloses() {
		CardsPageActivty sports = open(CardsPageActivty.class, 10);
		click(sports, R.id.TitleText);
		Dialog picker = ShadowDialog.getLatestDialog();
		assertTrue(picker.isShowing());
		GridView grid = picker.findViewById(R.id.gridview);
		shadowOf(grid).populateItems();
		assertEquals(13, grid.getChildCount());
		ImageView cell = (ImageView) grid.getChildAt(10);
		assertEquals(R.drawable.cricket, shadowOf(cell.getDrawable()).getCreatedFromResId());
		// Clicking position 10 must dismiss the picker and jump the card to that index.
		grid.performItemClick(cell, 10, 10);
		assertFalse(picker.isShowing());
		assertCard(sports, R.drawable.cricket, 0, "क्रिकेट", "Cricket");
		click(sports, R.id.TitleText);
		assertTrue(picker.isShowing());
		picker.findViewById(R.id.close).performClick();
		assertFalse(picker.isShowing());
	}

	@Test
	public void homeButtonGoesBackOnEveryScreen() {
		for (Activity screen : new Activity[]{open(SwarActivty.class, null), open(VanjanActivty.class, null),
				open(NumberActivty.class, null), open(CardsPageActivty.class, 2)}) {
			click(screen, R.id.HomeButton);
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void everyScreenLoadsAnAdRequest() {
		for (Activity screen : new Activity[]{open(SwarActivty.class, null), open(VanjanActivty.class, null),
				open(NumberActivty.class, null), open(CardsPageActivty.class, 2)}) {
			// AdView.loadAd keeps the request as the view tag, so a tag of type AdRequest shows
			// each screen loaded an ad.
			assertTrue(screen.findViewById(R.id.adView).getTag() instanceof AdRequest);
		}
	}
}

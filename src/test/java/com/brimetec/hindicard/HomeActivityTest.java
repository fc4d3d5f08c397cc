/*
 * Checks the home screen under Robolectric: that it is the launcher activity running inside
 * PreSchoolCardApp, the stored sound key, the fourteen tiles and the screen each opens, and the
 * rate, other-apps and share buttons. setUp builds a fresh HomeActivity for each test, and app is
 * the shadow application whose queue of started intents each click is checked against.
 */
package com.brimetec.hindicard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private HomeActivity home;
	private ShadowApplication app;

	@Before
	public void setUp() {
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		app = shadowOf(RuntimeEnvironment.getApplication());
	}

	@Test
	public void startsFromLauncherWithApplicationCreatedFirst() {
		Intent launch = home.getPackageManager().getLaunchIntentForPackage(home.getPackageName());
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		assertTrue(home.getApplication() instanceof PreSchoolCardApp);
		// The static sp is already set by the time the first screen is up.
		assertNotNull(PreSchoolCardApp.sp);
	}

	@Test
	public void soundKeyIsOnUntilStored() {
		PreSchoolCardApp application = (PreSchoolCardApp) home.getApplication();
		// Before any setKey the key reads "on".
		assertEquals("on", application.getKey());
		application.setKey("off");
		assertEquals("off", application.getKey());
	}

	@Test
	public void gridShowsFourteenTilesWithPictureAndLabel() {
		GridView grid = home.findViewById(R.id.gridView1);
		shadowOf(grid).populateItems();
		assertEquals(14, grid.getChildCount());
		for (int i = 0; i < 14; i++) {
			ImageView image = grid.getChildAt(i).findViewById(R.id.grid_image);
			TextView text = grid.getChildAt(i).findViewById(R.id.grid_text);
			// Tile i must show the picture home.imageId[i] and the text of string resource
			// home.tileNames[i].
			assertEquals(home.imageId[i], shadowOf(image.getDrawable()).getCreatedFromResId());
			assertEquals(home.getString(home.tileNames[i]), text.getText().toString());
		}
		assertEquals("खेल", ((TextView) grid.getChildAt(13).findViewById(R.id.grid_text)).getText().toString());
	}

	@Test
	public void eachTileOpensItsScreenAndCategory() {
		GridView grid = home.findViewById(R.id.gridView1);
		shadowOf(grid).populateItems();
		Class<?>[] own = {SwarActivty.class, VanjanActivty.class, NumberActivty.class};
		for (int position = 0; position < 14; position++) {
			grid.performItemClick(grid.getChildAt(position), position, position);
			Intent started = app.getNextStartedActivity();
			// The first three tiles start their own screens with no extra; from position 3 on each
			// opens the category screen with imageNumber position - 3, e.g. position 7 gives
			// category 4, and the -1 default makes a missing extra fail.
			if (position < 3) {
				assertEquals(own[position].getName(), started.getComponent().getClassName());
				assertTrue(!started.hasExtra("imageNumber"));
			} else {
				assertEquals(CardsPageActivty.class.getName(), started.getComponent().getClassName());
				assertEquals(position - 3, started.getIntExtra("imageNumber", -1));
			}
		}
	}

	/** Clicks a button with a browser for webUrl, and a market app for marketUrl when given. */
	private Intent clickWithHandlers(int id, String marketUrl, String webUrl) {
		// The browser handler is always registered, the market handler only when a market URL is
		// given, so null stands for a device with no market app.
		for (String url : marketUrl == null ? new String[]{webUrl} : new String[]{webUrl, marketUrl}) {
			ResolveInfo info = new ResolveInfo();
			info.activityInfo = new ActivityInfo();
			info.activityInfo.packageName = "handler.app";
			info.activityInfo.name = "handler.app.Main";
			shadowOf(home.getPackageManager())
					.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
		}
		// With checking on, starting an intent that no registered activity resolves throws
		// ActivityNotFoundException, so the button has to catch it and fall back to the web URL
		// for the fallback test to pass.
		app.checkActivities(true);
		home.findViewById(id).performClick();
		return app.getNextStartedActivity();
	}

	/**
	 * Each button has a market URI, which wins when a market app handles it, and a web URI used
	 * otherwise.
	 */
	private static final String RATE_MARKET = "market://details?id=com.brimetec.hindicard";
	private static final String RATE_WEB = "http://play.google.com/store/apps/details?id=com.brimetec.hindicard";
	private static final String OTHER_MARKET = "market://details?id=pub:Example Studio";
	private static final String OTHER_WEB = "http://play.google.com/store/search?q=pub:Example Studio";

	@Test
	public void rateOpensMarketListing() {
		assertEquals(RATE_MARKET, clickWithHandlers(R.id.Rate_Star, RATE_MARKET, RATE_WEB).getDataString());
	}

	@Test
	public void otherAppsOpensPublisherSearch() {
		assertEquals(OTHER_MARKET, clickWithHandlers(R.id.Other_App, OTHER_MARKET, OTHER_WEB).getDataString());
	}

	@Test
	public void rateAndOtherAppsFallBackToWebWithoutMarket() {
		assertEquals(RATE_WEB, clickWithHandlers(R.id.Rate_Star, null, RATE_WEB).getDataString());
		assertEquals(OTHER_WEB, clickWithHandlers(R.id.Other_App, null, OTHER_WEB).getDataString());
	}

	@Test
	public void shareSendsPlainTextThroughChooser() {
		home.findViewById(R.id.Share_App).performClick();
		Intent chooser = app.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the actual send intent as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Only the listing id is checked, so the rest of the share text may change.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.brimetec.hindicard"));
	}
}

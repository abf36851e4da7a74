/*
 * Tests the POI detail screen: it is opened with a POI taken from a content query, shows its
 * fields, and lets only a premium user share the POI's url.
 */
package com.cynoro.datp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.cynoro.datp.dialog.ServiceOperation;
import com.cynoro.datp.model.POI;
import com.cynoro.datp.services.user.UserCache;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class POIInfoTest extends AppTest {
	private static final String URL = "http://example.org/poi/101";

	private static POIInfo centralStation() {
		// The first POI cached for this box is expected to be the Central Station one.
		UserCache.getInstance().update(send(ServiceOperation.GET_CONTENT_NEAR_ME,
				"minLong", "4900000", "maxLong", "4901000", "minLat", "52378000", "maxLat", "52379000"));
		POI poi = (POI) UserCache.getInstance().getPois().get(0);
		Intent intent = new Intent(app(), POIInfo.class).putExtra("poiObj", poi);
		return Robolectric.buildActivity(POIInfo.class, intent).setup().get();
	}

	private static void assertShared(Intent intent, String site) {
		String url = intent.getDataString();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The link must start with the site's share prefix and, once decoded, contain the POI url.
		assertTrue(url, url.startsWith(site) && Uri.decode(url).contains(URL));
	}

	/** Job 7: POIInfo shows the POI's name, address and url; sharing it needs premium. */
	@Test
	public void showsThePoiAndSharingNeedsPremium() {
		POIInfo info = centralStation();
		assertEquals("Central Station", info.getTitle().toString());
		// By these checks the views named title, address and url hold the address, the url and the
		// name, in that order.
		assertEquals(List.of("Stationsplein 1, Amsterdam", URL, "Central Station"), List.of(
				text(info.titleView), text(info.addressView), text(info.urlView)));
		info.shareToFacebook(null);
		assertEquals(app().getString(R.string.info_buy_toshare), notPremiumText());
		// Dismissed so the next notPremiumText reads the dialog the Twitter share opens.
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		info.shareToTwitter(null);
		assertEquals(app().getString(R.string.info_buy_toshare), notPremiumText());
		// Neither share started an activity without premium.
		assertNull(nextStarted(info));
	}

	/** Job 7: a premium user shares the POI's url on Facebook and on Twitter. */
	@Test
	public void premiumSharesTheUrl() {
		ownPremium();
		POIInfo info = centralStation();
		info.shareToFacebook(null);
		assertShared(nextStarted(info), "https://m.facebook.com/dialog/feed?");
		info.shareToTwitter(null);
		assertShared(nextStarted(info), "https://twitter.com/intent/tweet?");
	}
}

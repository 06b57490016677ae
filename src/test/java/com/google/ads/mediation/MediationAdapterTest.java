/*
 * Exercises the AdMob mediation adapter under Robolectric for banner and interstitial loads. A
 * subclass of the adapter keeps each AdRequest it builds, so the tests can check how a
 * MediationAdRequest and the extras bundle are mapped onto it. One Listener serves both ad kinds
 * and appends each event name to a shared log. The tests compare that log after each step to check
 * the order of callbacks.
 */
package com.google.ads.mediation;

import static org.junit.Assert.*;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import com.google.ads.mediation.admob.AdMobAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.internal.client.ClientUtils;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediationAdapterTest {

	/**
	 * Context passed to every adapter call.
	 */
	final Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * Space-separated event names in the order the listener receives them.
	 */
	final StringBuilder log = new StringBuilder();
	/**
	 * Request from the latest build, replaced on each load.
	 */
	AdRequest built;

	/** Keeps the request each ad load is built with. */
	final AdMobAdapter adapter = new AdMobAdapter() {
		@Override
		protected AdRequest buildAdRequest(Context c, MediationAdRequest r, Bundle custom, Bundle server) {
			// The value of the assignment is returned, so the load goes ahead with the same
			// request the test inspects.
			return built = super.buildAdRequest(c, r, custom, server);
		}
	};

	/**
	 * Each callback asserts that it came from the adapter under test before logging, so an event
	 * from any other source fails the test.
	 */
	class Listener implements MediationBannerListener, MediationInterstitialListener {
		void on(Object source, String event) {
			assertSame(adapter, source);
			log.append(event).append(' ');
		}
		public void onAdLoaded(MediationBannerAdapter a) { on(a, "loaded"); }
		public void onAdFailedToLoad(MediationBannerAdapter a, int e) { on(a, "failed" + e); }
		public void onAdOpened(MediationBannerAdapter a) { on(a, "opened"); }
		public void onAdClosed(MediationBannerAdapter a) { on(a, "closed"); }
		public void onAdLeftApplication(MediationBannerAdapter a) { on(a, "left"); }
		public void onAdClicked(MediationBannerAdapter a) { on(a, "clicked"); }
		public void onAdLoaded(MediationInterstitialAdapter a) { on(a, "loaded"); }
		public void onAdFailedToLoad(MediationInterstitialAdapter a, int e) { on(a, "failed" + e); }
		public void onAdOpened(MediationInterstitialAdapter a) { on(a, "opened"); }
		public void onAdClosed(MediationInterstitialAdapter a) { on(a, "closed"); }
		public void onAdLeftApplication(MediationInterstitialAdapter a) { on(a, "left"); }
		public void onAdClicked(MediationInterstitialAdapter a) { on(a, "clicked"); }
	}

	/**
	 * Builds a request whose getters return the given values unchanged, so each test chooses
	 * exactly what the adapter sees.
	 */
	static MediationAdRequest request(Date birthday, int gender, Set<String> keywords,
			Location location, int childTag, boolean testing) {
		return new MediationAdRequest() {
			public Date getBirthday() { return birthday; }
			public int getGender() { return gender; }
			public Set<String> getKeywords() { return keywords; }
			public Location getLocation() { return location; }
			public int taggedForChildDirectedTreatment() { return childTag; }
			public boolean isTesting() { return testing; }
		};
	}

	/**
	 * Bundle with one entry, used both for server parameters such as pubid and for network extras.
	 */
	static Bundle bundle(String key, String value) {
		Bundle b = new Bundle();
		b.putString(key, value);
		return b;
	}

	@Test
	public void bannerRequestAndEvents() {
		Date birthday = new Date(0);
		Location where = new Location("gps");
		Bundle extras = bundle("color", "red");
		// The server parameters name ad unit unit-1, and the request is marked as testing with
		// child tag 1.
		adapter.requestBannerAd(ctx, new Listener(), bundle("pubid", "unit-1"), new AdSize(320, 50),
				request(birthday, 1, new HashSet<>(Arrays.asList("chess", "board")), where, 1, true), extras);
		assertSame(birthday, built.getBirthday());
		assertEquals(1, built.getGender());
		assertEquals(new HashSet<>(Arrays.asList("chess", "board")), built.getKeywords());
		assertSame(where, built.getLocation());
		// Because the request is marked as testing, the device's hashed id becomes the only test
		// device.
		assertEquals(Collections.singleton(ClientUtils.getInstance().hashedDeviceId(ctx)), built.getTestDevices());
		assertEquals(Boolean.TRUE, built.getChildDirected());
		// The extras bundle is attached as network extras under AbstractAdViewAdapter, and
		// assertSame requires the very same object.
		assertSame(extras, built.getNetworkExtras(AbstractAdViewAdapter.class));
		assertEquals("loaded ", log.toString());

		AdView banner = (AdView) adapter.getBannerView();
		assertTrue(banner.isLoaded());
		// One click adds two events to the log: clicked, then left.
		banner.performClick();
		assertEquals("loaded clicked left ", log.toString());
		adapter.onPause();
		adapter.onResume();
		// After destroy, the adapter returns no banner view, and the old banner no longer reports
		// itself as loaded.
		adapter.onDestroy();
		assertNull(adapter.getBannerView());
		assertFalse(banner.isLoaded());
		adapter.onPause(); // ignored after destroy
		adapter.onResume();
	}

	@Test
	public void interstitialRequestAndEvents() {
		Bundle extras = bundle("k", "v");
		// Every optional value is null, zero or -1, testing is off, and unit-2 is the ad unit.
		adapter.requestInterstitialAd(ctx, new Listener(), bundle("pubid", "unit-2"),
				request(null, 0, null, null, -1, false), extras);
		// unset values are left out of the request
		assertNull(built.getBirthday());
		assertEquals(0, built.getGender());
		assertTrue(built.getKeywords().isEmpty());
		assertNull(built.getLocation());
		assertTrue(built.getTestDevices().isEmpty());
		assertNull(built.getChildDirected());
		assertSame(extras, built.getNetworkExtras(AbstractAdViewAdapter.class));
		assertEquals("loaded ", log.toString());

		// Both opened and closed are logged before showInterstitial returns.
		adapter.showInterstitial();
		assertEquals("loaded opened closed ", log.toString());
		adapter.showInterstitial(); // already shown: nothing more
		assertEquals("loaded opened closed ", log.toString());

		// any child tag other than -1 and 1 means not child-directed
		adapter.buildAdRequest(ctx, request(null, 0, null, null, 0, false), null, null);
		// Here buildAdRequest is called directly, with no load, and built is read from that call.
		assertEquals(Boolean.FALSE, built.getChildDirected());
	}
}

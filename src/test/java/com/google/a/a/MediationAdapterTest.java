package com.google.a.a;

import static org.junit.Assert.*;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.c.d_2;
import com.google.android.gms.ads.c.e_2;
import com.google.android.gms.ads.c.f;
import com.google.android.gms.ads.internal.client.m;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediationAdapterTest {

	final Context ctx = RuntimeEnvironment.getApplication();
	final StringBuilder log = new StringBuilder();
	b_2 built;

	/** Keeps the request each ad load is built with. */
	final AdMobAdapter adapter = new AdMobAdapter() {
		@Override
		b_2 a(Context c, com.google.android.gms.ads.c.a_2 r, Bundle custom, Bundle server) {
			return built = super.a(c, r, custom, server);
		}
	};

	class Listener implements d_2, f {
		void on(Object source, String event) {
			assertSame(adapter, source);
			log.append(event).append(' ');
		}
		public void a(com.google.android.gms.ads.c.c_2 a) { on(a, "loaded"); }
		public void a(com.google.android.gms.ads.c.c_2 a, int e) { on(a, "failed" + e); }
		public void b(com.google.android.gms.ads.c.c_2 a) { on(a, "opened"); }
		public void c(com.google.android.gms.ads.c.c_2 a) { on(a, "closed"); }
		public void d(com.google.android.gms.ads.c.c_2 a) { on(a, "left"); }
		public void e(com.google.android.gms.ads.c.c_2 a) { on(a, "clicked"); }
		public void a(e_2 a) { on(a, "loaded"); }
		public void a(e_2 a, int e) { on(a, "failed" + e); }
		public void b(e_2 a) { on(a, "opened"); }
		public void c(e_2 a) { on(a, "closed"); }
		public void d(e_2 a) { on(a, "left"); }
		public void e(e_2 a) { on(a, "clicked"); }
	}

	static com.google.android.gms.ads.c.a_2 request(Date birthday, int gender, Set<String> keywords,
			Location location, int childTag, boolean testing) {
		return new com.google.android.gms.ads.c.a_2() {
			public Date a() { return birthday; }
			public int b() { return gender; }
			public Set<String> c() { return keywords; }
			public Location d() { return location; }
			public int e() { return childTag; }
			public boolean f() { return testing; }
		};
	}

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
		adapter.a(ctx, new Listener(), bundle("pubid", "unit-1"), new com.google.android.gms.ads.e_2(320, 50),
				request(birthday, 1, new HashSet<>(Arrays.asList("chess", "board")), where, 1, true), extras);
		assertSame(birthday, built.getBirthday());
		assertEquals(1, built.getGender());
		assertEquals(new HashSet<>(Arrays.asList("chess", "board")), built.getKeywords());
		assertSame(where, built.getLocation());
		assertEquals(Collections.singleton(m.a().a(ctx)), built.getTestDevices());
		assertEquals(Boolean.TRUE, built.getChildDirected());
		assertSame(extras, built.getNetworkExtras(a_2.class));
		assertEquals("loaded ", log.toString());

		AdView banner = (AdView) adapter.d();
		assertTrue(banner.isLoaded());
		banner.performClick();
		assertEquals("loaded clicked left ", log.toString());
		adapter.b();
		adapter.c();
		adapter.a();
		assertNull(adapter.d());
		assertFalse(banner.isLoaded());
		adapter.b(); // ignored after destroy
		adapter.c();
	}

	@Test
	public void interstitialRequestAndEvents() {
		Bundle extras = bundle("k", "v");
		adapter.a(ctx, new Listener(), bundle("pubid", "unit-2"),
				request(null, 0, null, null, -1, false), extras);
		// unset values are left out of the request
		assertNull(built.getBirthday());
		assertEquals(0, built.getGender());
		assertTrue(built.getKeywords().isEmpty());
		assertNull(built.getLocation());
		assertTrue(built.getTestDevices().isEmpty());
		assertNull(built.getChildDirected());
		assertSame(extras, built.getNetworkExtras(a_2.class));
		assertEquals("loaded ", log.toString());

		adapter.e();
		assertEquals("loaded opened closed ", log.toString());
		adapter.e(); // already shown: nothing more
		assertEquals("loaded opened closed ", log.toString());

		// any child tag other than -1 and 1 means not child-directed
		adapter.a(ctx, request(null, 0, null, null, 0, false), null, null);
		assertEquals(Boolean.FALSE, built.getChildDirected());
	}
}

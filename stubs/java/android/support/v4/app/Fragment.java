// Stand-in for the support library Fragment: a framework android.app.Fragment whose lifecycle
// steps also go through the short names. Each framework callback calls its short twin, and the
// twin's base body calls the framework's super, so overriding either name (and calling super) works.
package android.support.v4.app;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends android.app.Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		a(savedInstanceState);
	}

	public void a(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return a(item);
	}

	public boolean a(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		r();
	}

	public void r() {
		super.onResume();
	}

	@Override
	public void onPause() {
		s();
	}

	public void s() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		t();
	}

	public void t() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		c();
	}

	public void c() {
		super.onDestroyView();
	}

	@Override
	public void setUserVisibleHint(boolean visible) {
		f(visible);
	}

	/** The page became (true) or stopped being (false) the one the user sees. */
	public void f(boolean visible) {
		super.setUserVisibleHint(visible);
	}

	public void d(boolean hasMenu) {
		setHasOptionsMenu(hasMenu);
	}

	public Activity g() {
		return getActivity();
	}

	public Resources h() {
		return getResources();
	}

	public String a(int resId) {
		return getString(resId);
	}

	public FragmentManager j() {
		return new FragmentManager(getChildFragmentManager());
	}

	public View q() {
		return getView();
	}
}

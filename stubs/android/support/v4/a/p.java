// Stand-in bridge to the support library 28.0.0 (android.support.v4.app.Fragment) under the obfuscated name the app uses;
// the real callbacks hand on to the letter methods, whose defaults call the real super methods.
package android.support.v4.a;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class p extends Fragment {

	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	public void c(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		c(savedInstanceState);
	}

	public void f(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		f(outState);
	}

	public void i() {
		super.onResume();
	}

	@Override
	public void onResume() {
		i();
	}

	public void j() {
		super.onPause();
	}

	@Override
	public void onPause() {
		j();
	}

	public void m() {
		super.onDestroy();
	}

	@Override
	public void onDestroy() {
		m();
	}

	public void a(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		a(requestCode, resultCode, data);
	}

	public FragmentActivity b() {
		return getActivity();
	}

	public void a(Intent intent) {
		startActivity(intent);
	}

	public void a(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}
}

/*
 * Builds a popup with three chained NumberPickers. Loading area.txt fills a province to city to
 * districts map in file order; the province wheel fills the city wheel, which fills the district
 * wheel. Changing a wheel refills the wheels below it and resets them to their first entry. Submit
 * passes the three selected names to the listener, and either button closes the popup; the Picker
 * stays reachable only through the listeners it registers.
 */
package com.belremex.me.mobile.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.belremex.me.mobile.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A bottom popup with province, city and district wheels over assets/area.txt, where each line
 * is "province city district...".
 */
public final class AreaPickerHelper {

	public static PopupWindow createAreaPicker(Activity activity, OnAreaSelectedListener listener) {
		View view = activity.getLayoutInflater().inflate(R.layout.j_picker_dialog, null);
		PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		new Picker(activity, view, window, listener);
		return window;
	}

	private static class Picker implements View.OnClickListener, NumberPicker.OnValueChangeListener {
		/**
		 * LinkedHashMap keeps file order, so the wheels list names in the order area.txt gives
		 * them.
		 */
		final Map<String, Map<String, String[]>> areas = new LinkedHashMap<String, Map<String, String[]>>();
		final NumberPicker provinces;
		final NumberPicker cities;
		final NumberPicker districts;
		final PopupWindow window;
		final OnAreaSelectedListener listener;

		Picker(Activity activity, View view, PopupWindow window, OnAreaSelectedListener listener) {
			this.window = window;
			this.listener = listener;
			provinces = (NumberPicker) view.findViewById(R.id.j_options1);
			cities = (NumberPicker) view.findViewById(R.id.j_options2);
			districts = (NumberPicker) view.findViewById(R.id.j_options3);
			load(activity);
			show(provinces, areas.keySet().toArray(new String[0]));
			showCities();
			provinces.setOnValueChangedListener(this);
			// The district wheel gets no listener, since it feeds no other wheel and is read only
			// on submit.
			cities.setOnValueChangedListener(this);
			view.findViewById(R.id.j_btnSubmit).setOnClickListener(this);
			view.findViewById(R.id.j_btnCancel).setOnClickListener(this);
		}

		private void load(Activity activity) {
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						activity.getAssets().open("area.txt"), "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					// Any run of whitespace separates words, and outer spaces are trimmed first.
					String[] parts = line.trim().split("\\s+");
					// Lines with fewer than three words, blank lines included, are skipped.
					if (parts.length < 3) {
						continue;
					}
					Map<String, String[]> cityMap = areas.get(parts[0]);
					if (cityMap == null) {
						cityMap = new LinkedHashMap<String, String[]>();
						areas.put(parts[0], cityMap);
					}
					// Every word after the city is a district: "A B C D" maps city B of province A
					// to [C, D]. A second line with the same province and city replaces the
					// earlier districts.
					String[] list = new String[parts.length - 2];
					System.arraycopy(parts, 2, list, 0, list.length);
					cityMap.put(parts[1], list);
				}
				reader.close();
			} catch (IOException e) {
				// A missing or unreadable asset makes the picker's construction fail instead of
				// showing empty wheels.
				throw new IllegalStateException("area.txt", e);
			}
		}

		private static void show(NumberPicker picker, String[] values) {
			// Cleared first so that the old, possibly shorter array is never paired with the new
			// range while the range changes; the new array is set once the range fits it.
			picker.setDisplayedValues(null);
			picker.setMinValue(0);
			picker.setMaxValue(values.length - 1);
			picker.setDisplayedValues(values);
			// Reset to 0, so selected() indexes into the new array and the wheels below start at
			// the top.
			picker.setValue(0);
			picker.setWrapSelectorWheel(false);
		}

		private static String selected(NumberPicker picker) {
			// The value serves as an index into the displayed array, because show always starts
			// the range at 0.
			return picker.getDisplayedValues()[picker.getValue()];
		}

		private void showCities() {
			// Every province key came from a parsed line that also added a city, so this lookup
			// always finds a map.
			show(cities, areas.get(selected(provinces)).keySet().toArray(new String[0]));
			showDistricts();
		}

		private void showDistricts() {
			show(districts, areas.get(selected(provinces)).get(selected(cities)));
		}

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
			if (picker == provinces) {
				// A province change refills the cities and, through showCities, the districts too.
				showCities();
			} else {
				showDistricts();
			}
		}

		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.j_btnSubmit) {
				listener.onAreaSelected(selected(provinces), selected(cities), selected(districts));
			}
			// Both buttons close the popup, but only submit reports a choice.
			window.dismiss();
		}
	}
}

/*
 * Gives a class Parcelable support through reflection. writeFields writes the class's own fields
 * into a Parcel, and the Creator from createCreator builds a new instance and reads the fields
 * back in the same order. Both sides get their field list from fieldsOf, so adding, removing or
 * renaming a field changes the order for the writer and the reader alike. Fields declared in a
 * superclass are never parcelled.
 */
package com.belremex.me.mobile.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Parcels an object's own non-static, non-transient fields, sorted by name, so writing and
 * reading share one order.
 */
public final class ParcelableHelper {

	private static List<Field> fieldsOf(Class<?> cls) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : cls.getDeclaredFields()) {
			int mod = field.getModifiers();
			if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()) {
				continue;
			}
			field.setAccessible(true);
			fields.add(field);
		}
		// getDeclaredFields has no guaranteed order, so sorting by name is what keeps the writer
		// and the reader aligned.
		Collections.sort(fields, new Comparator<Field>() {
			@Override
			public int compare(Field a, Field b) {
				return a.getName().compareTo(b.getName());
			}
		});
		return fields;
	}

	public static void writeFields(Object src, Parcel dest, int flags) {
		try {
			for (Field field : fieldsOf(src.getClass())) {
				dest.writeValue(field.get(src));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	public static <T extends Parcelable> Parcelable.Creator<T> createCreator(final Class<T> cls) {
		return new Parcelable.Creator<T>() {
			@Override
			public T createFromParcel(Parcel source) {
				try {
					// The class needs a no-argument constructor, and it may be private.
					Constructor<T> constructor = cls.getDeclaredConstructor();
					constructor.setAccessible(true);
					T obj = constructor.newInstance();
					for (Field field : fieldsOf(cls)) {
						Object value = source.readValue(cls.getClassLoader());
						// A null read for a primitive field is skipped and the field keeps its
						// default, because setting null on a primitive field would throw.
						if (value != null || !field.getType().isPrimitive()) {
							field.set(obj, value);
						}
					}
					return obj;
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}

			@SuppressWarnings("unchecked")
			@Override
			public T[] newArray(int size) {
				return (T[]) Array.newInstance(cls, size);
			}
		};
	}
}

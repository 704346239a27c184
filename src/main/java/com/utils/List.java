/*
 * Adds helpers to ArrayList. removeRange is public and takes a count rather than an end index.
 * Take copies a leading slice. The Predicate-based searches scan in order and return the first
 * match, all matches, or whether any match exists.
 */
package com.utils;

import java.util.ArrayList;

public class List<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;

	@Override
	public void removeRange(int fromIndex, int count) {
		// Converts the count to an exclusive end: removeRange(2, 3) removes indices 2, 3 and 4.
		super.removeRange(fromIndex, fromIndex + count);
	}

	/**
	 * Indexes through get, so a count larger than size throws rather than returning a shorter
	 * list.
	 */
	public List<T> Take(int count) {
		List<T> list = new List<T>();
		for (int i = 0; i < count; i++) {
			list.add(this.get(i));
		}
		return list;
	}

	public void addRange(T[] c) {
		for (int i = 0; i < c.length; i++) {
			super.add(c[i]);
		}
	}

	public boolean exists(Predicate match) {
		for (int i = 0; i < this.size(); i++) {
			T info = this.get(i);
			if (match.Func(info)) {
				return true;
			}
		}
		return false;
	}

	public T find(Predicate match) {
		for (int i = 0; i < this.size(); i++) {
			T info = this.get(i);
			if (match.Func(info)) {
				return info;
			}
		}
		// Null when nothing matches, and also when the matching element is itself null.
		return null;
	}

	public List<T> findList(Predicate match) {
		List<T> list = new List<T>();
		for (int i = 0; i < this.size(); i++) {
			T info = this.get(i);
			if (match.Func(info)) {
				list.add(info);
			}
		}
		return list;
	}
}

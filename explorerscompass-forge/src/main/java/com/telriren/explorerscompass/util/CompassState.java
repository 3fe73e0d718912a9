/*
 * Search states stored by ordinal; reordering them changes saved meanings.
 */
package com.telriren.explorerscompass.util;

public enum CompassState {

	INACTIVE,
	SEARCHING,
	FOUND,
	NOT_FOUND;

	public static CompassState fromID(int id) {
		return id >= 0 && id < values().length ? values()[id] : INACTIVE;
	}

}

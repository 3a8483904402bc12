/*
 * Describes one media asset with its file names, paths, URL, pixel size, type and load flags, and
 * is packed into Parcels through the Parceler annotation.
 */
package com.belredex.allysian.data.entities;

import java.util.UUID;

import org.parceler.Parcel;

import ul.helpers.imagepicker.MediaItem;

@Parcel
public class AssetData {
	public String file_path;
	public String file_url;
	public String file_name_small;
	public String file_name_med;
	public String file_name;
	public String file_name_large;

	public int width;
	public int height;

	public boolean is_loaded = false;
	public String local_path;
	public String asset_id;
	public int type;
	public String mime_type;
	public boolean is_local = false;

	/**
	 * Each constructor assigns a fresh random asset_id, so two assets built separately do not
	 * compare equal even when their paths match.
	 */
	public AssetData() {
		this.asset_id = UUID.randomUUID().toString();
	}

	/**
	 * Copies only path, width and height from the picked item; the file names, URL and mime type
	 * stay null and type stays 0.
	 */
	public AssetData(boolean isLocal, MediaItem mediaItem) {
		this.is_local = isLocal;
		this.asset_id = UUID.randomUUID().toString();
		this.local_path = mediaItem.path;
		this.width = mediaItem.width;
		this.height = mediaItem.height;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj == this) {
			return true;
		}
		if (obj.getClass() != getClass()) {
			return false;
		}

		AssetData item = (AssetData) obj;

		// Identity rests on asset_id alone, matching hashCode.
		return this.asset_id.equals(item.asset_id);
	}

	@Override
	public int hashCode() {
		return asset_id == null ? 0 : asset_id.hashCode();
	}
}

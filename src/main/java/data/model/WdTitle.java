/*
 * Holds one title row: six string fields that start out holding their column names, plus
 * fromSdcard, which decides whether the image fields describe a file on the sdcard or a drawable
 * resource. fromValues reads the columns, and getFileUrl, getFileName and getResourceName pick
 * their fields by fromSdcard.
 */
package data.model;

import android.content.ContentValues;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class WdTitle {
	/**
	 * These defaults are the keys fromValues reads, so fromValues works on an instance whose
	 * fields have not been replaced.
	 */
	private String wdmc = "WDMC";
    private String wdImagePre = "WD_IMAGE_PRE";
    private String wdImagePath = "WD_IMAGE_PATH";
    private String btType = "BTTYPE";
    private String chartType = "CHARTTYPE";
    /**
     * Defaults to false, so a title made without fromValues is treated as a resource image.
     */
    private boolean fromSdcard;
	private String hztjxh = "HZTJXH";

	/**
	 * Returns a new title. A missing string key gives a null field through getAsString.
	 */
	public WdTitle fromValues(ContentValues values){
		WdTitle wdTitle = new WdTitle();
		wdTitle.setWdmc(values.getAsString(wdmc));
		wdTitle.setWdImagePre(values.getAsString(wdImagePre));
		wdTitle.setWdImagePath(values.getAsString(wdImagePath));
		wdTitle.setBtType(values.getAsString(btType));
		wdTitle.setChartType(values.getAsString(chartType));
		// IS_FROM_SDCARD is a fixed key, not a field default. It must be present, since the
		// Boolean from getAsBoolean is unboxed into setFromSdcard's primitive parameter.
		wdTitle.setFromSdcard(values.getAsBoolean("IS_FROM_SDCARD"));
		wdTitle.setHztjxh(values.getAsString(hztjxh));
		return wdTitle;
	}

	public String getWdmc() {
		return wdmc;
	}

	public void setWdmc(String wdmc) {
		this.wdmc = wdmc;
	}

	public void setFromSdcard(boolean fromSdcard) {
		this.fromSdcard = fromSdcard;
	}

	public String getHztjxh() {
		return hztjxh;
	}

	public void setHztjxh(String hztjxh) {
		this.hztjxh = hztjxh;
	}

	public String getBtType() {
        return btType;
    }

	public void setBtType(String btType) {
		this.btType = btType;
	}

	public String getWdImagePre() {
        return wdImagePre;
    }

	public void setWdImagePre(String wdImagePre) {
		this.wdImagePre = wdImagePre;
	}

	public String getWdImagePath() {
		return wdImagePath;
	}

	public void setWdImagePath(String wdImagePath) {
        this.wdImagePath = wdImagePath;
    }

	public String getChartType() {
        return chartType;
    }

	public void setChartType(String chartType) {
		this.chartType = chartType;
	}

	public boolean isFromSdcard() {
        return fromSdcard;
    }

	/**
	 * The folder of the title's image on the sdcard (WD_IMAGE_PATH), or null when the image is a
	 * resource.
	 */
	public String getFileUrl() {
		// For example, with fromSdcard true, wdImagePath "/a/b" and wdImagePre "x.png", getFileUrl
		// gives "/a/b", getFileName gives "x.png" and getResourceName gives null.
		return fromSdcard ? wdImagePath : null;
	}

	/**
	 * The image's file name in getFileUrl() (WD_IMAGE_PRE), or null when the image is a resource.
	 */
	public String getFileName() {
		return fromSdcard ? wdImagePre : null;
	}

	/**
	 * The image's drawable resource name (WD_IMAGE_PRE), or null when the image is on the sdcard.
	 */
	public String getResourceName() {
		return fromSdcard ? null : wdImagePre;
	}

	/**
	 * Compares fromSdcard and the six string fields.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o){
			return true;
		}

		if (o == null || getClass() != o.getClass()){
			return false;
		}

		WdTitle wdTitle = (WdTitle) o;

		return new EqualsBuilder()
				.append(fromSdcard, wdTitle.fromSdcard)
				.append(wdmc, wdTitle.wdmc)
				.append(wdImagePre, wdTitle.wdImagePre)
				.append(wdImagePath, wdTitle.wdImagePath)
				.append(btType, wdTitle.btType)
				.append(chartType, wdTitle.chartType)
				.append(hztjxh, wdTitle.hztjxh)
				.isEquals();
	}

	/**
	 * Uses the same seven values as equals. The different append order changes only the hash
	 * value, not its agreement with equals.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder(17, 37)
				.append(wdmc)
				.append(wdImagePre)
				.append(wdImagePath)
				.append(btType)
				.append(chartType)
				.append(hztjxh)
				.append(fromSdcard)
				.toHashCode();
	}
}

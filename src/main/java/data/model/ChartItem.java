/*
 * Holds one chart row's string fields, filled from a ContentValues row by fromValues. Each field
 * starts out holding its own column name, and fromValues uses those starting values as the keys it
 * reads, so it is meant to be called on a fresh instance. equals and hashCode use the nine fields
 * other than dcid and dcdxDefaultRadio.
 */
package data.model;

import android.content.ContentValues;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ChartItem {

    /**
     * Each default is the column key that fromValues reads for this field, and a setter replaces
     * it with the row's value.
     */
    String btxh = "BTXH";
    String hzxh = "HZXH";
    String hzmc = "HZMC";
    String jldw = "JLDW";
    String hzsql = "HZSQL";
    String xsjb = "XSJB";
    String colour = "COLOUR";
	String dcid = "DCID";
	String dcdxDefaultRadio = "DCDX_DEFULT_RADIO";
	String icon = "ICON";
	String bgColor = "BGCOLOR";


    /**
     * Returns a new item and leaves this one unchanged. For values {"BTXH":"3","HZMC":"Total"} the
     * result has btxh "3" and hzmc "Total". Every field whose key is absent is set to null by
     * getAsString, so its column-name default is lost. If this instance's fields were already set,
     * their values, not the column names, become the keys.
     */
    public ChartItem fromValues(ContentValues values){
        ChartItem item = new ChartItem();
        item.setBtxh(values.getAsString(btxh));
        item.setXsjb(values.getAsString(xsjb));
        item.setHzmc(values.getAsString(hzmc));
        item.setHzsql(values.getAsString(hzsql));
        item.setHzxh(values.getAsString(hzxh));
        item.setJldw(values.getAsString(jldw));
		item.setColour(values.getAsString(colour));
		item.setDcid(values.getAsString(dcid));
		item.setDcdxDefaultRadio(values.getAsString(dcdxDefaultRadio));
		item.setIcon(values.getAsString(icon));
		item.setBgColor(values.getAsString(bgColor));
        return item;
    }

	public String getDcid() {
		return dcid;
	}

	public void setDcid(String dcid) {
		this.dcid = dcid;
	}

	public String getDcdxDefaultRadio() {
		return dcdxDefaultRadio;
	}

	public void setDcdxDefaultRadio(String dcdxDefaultRadio) {
		this.dcdxDefaultRadio = dcdxDefaultRadio;
	}

	public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getHzmc() {
        return hzmc;
    }

    public void setBtxh(String btxh) {
        this.btxh = btxh;
    }

    public String getJldw() {
        return jldw;
    }

    public void setHzxh(String hzxh) {
        this.hzxh = hzxh;
    }

    public String getHzsql() {
        return hzsql;
    }

    public void setHzmc(String hzmc) {
        this.hzmc = hzmc;
    }

    public String getXsjb() {
        return xsjb;
    }

    public void setJldw(String jldw) {
        this.jldw = jldw;
    }

	public String getIcon() {
		return icon;
	}

	public void setHzsql(String hzsql) {
        this.hzsql = hzsql;
    }

	public String getBgColor() {
		return bgColor;
	}

	public void setXsjb(String xsjb) {
        this.xsjb = xsjb;
    }

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	/**
	 * Compares nine fields. dcid and dcdxDefaultRadio are left out, so items that differ only in
	 * those are equal.
	 */
	@Override
    public boolean equals(Object o) {
        if (this == o){
            return true;
        }

        // Because this compares getClass() rather than using instanceof, a subclass instance never
        // equals a ChartItem.
        if (o == null || getClass() != o.getClass()){
            return false;
        }

        ChartItem that = (ChartItem) o;

        // EqualsBuilder treats two nulls as equal, so items read from rows missing the same keys
        // compare equal.
        return new EqualsBuilder()
                .append(btxh, that.btxh)
                .append(hzxh, that.hzxh)
                .append(hzmc, that.hzmc)
                .append(jldw, that.jldw)
                .append(hzsql, that.hzsql)
                .append(xsjb, that.xsjb)
                .append(colour, that.colour)
				.append(icon, that.icon)
				.append(bgColor, that.bgColor)
                .isEquals();
    }

    /**
     * Hashes the same nine fields as equals.
     */
    @Override
	public int hashCode() {
		return new HashCodeBuilder(17, 37)
				.append(btxh)
				.append(hzxh)
				.append(hzmc)
				.append(jldw)
				.append(hzsql)
				.append(xsjb)
				.append(colour)
				.append(icon)
				.append(bgColor)
				.toHashCode();
	}
}

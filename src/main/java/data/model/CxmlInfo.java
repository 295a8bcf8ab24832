/*
 * Holds one row's eight string fields, filled from ContentValues by fromValues. Each field starts
 * out holding the column name that fromValues uses as its key, so fromValues reads correctly only
 * on an instance whose fields still hold those defaults. equals and hashCode use all eight fields.
 */
package data.model;

import android.content.ContentValues;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class CxmlInfo {

	String cxmlMc = "CXMLMC";
	String cxmlB = "CXMLB";
	String cxmlTj = "CXMLTJ";
	String btxh = "BTXH";
	String btmc = "BTMC";
	String cxmc = "CXMC";
	String cxmlDm = "CXMLDM";
	String sfall = "SFALL";

	/**
	 * Builds a new info, and each key absent from values leaves a null field through getAsString.
	 * For example, {"CXMLDM":"01"} yields cxmlDm "01" and the other seven fields null.
	 */
	public CxmlInfo fromValues(ContentValues values){
		CxmlInfo info = new CxmlInfo();
		info.setBtxh(values.getAsString(btxh));
		info.setCxmlB(values.getAsString(cxmlB));
		info.setCxmlDm(values.getAsString(cxmlDm));
		info.setBtmc(values.getAsString(btmc));
		info.setCxmlMc(values.getAsString(cxmlMc));
		info.setCxmc(values.getAsString(cxmc));
		info.setCxmlTj(values.getAsString(cxmlTj));
		info.setSfall(values.getAsString(sfall));
		return info;
	}

	public String getSfall() {
	    return sfall;
	}

	public void setSfall(String sfall) {
	    this.sfall = sfall;
	}

	public String getCxmlMc() {
		return cxmlMc;
	}

	public void setCxmlMc(String cxmlMc) {
		this.cxmlMc = cxmlMc;
	}

	public String getCxmlB() {
		return cxmlB;
	}

	public void setCxmlB(String cxmlB) {
		this.cxmlB = cxmlB;
	}

	public String getCxmlTj() {
		return cxmlTj;
	}

	public void setCxmlTj(String cxmlTj) {
		this.cxmlTj = cxmlTj;
	}

	public String getBtxh() {
		return btxh;
	}

	public void setBtxh(String btxh) {
		this.btxh = btxh;
	}

	public String getBtmc() {
		return btmc;
	}

	public void setBtmc(String btmc) {
		this.btmc = btmc;
	}

	public String getCxmc() {
		return cxmc;
	}

	public void setCxmc(String cxmc) {
		this.cxmc = cxmc;
	}

	public String getCxmlDm() {
		return cxmlDm;
	}

	public void setCxmlDm(String cxmlDm) {
		this.cxmlDm = cxmlDm;
	}

	/**
	 * fromValues relies on this constructor to start from the column-name defaults.
	 */
	public CxmlInfo() {
	}

	/**
	 * Equal only for the same class with all eight string fields matching.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o){
			return true;
		}

		// The getClass() comparison means a subclass never equals a CxmlInfo.
		if (o == null || getClass() != o.getClass()){
			return false;
		}

		CxmlInfo that = (CxmlInfo) o;

		// Two null fields count as equal.
		return new EqualsBuilder()
				.append(cxmlMc, that.cxmlMc)
				.append(cxmlB, that.cxmlB)
				.append(cxmlTj, that.cxmlTj)
				.append(btxh, that.btxh)
				.append(btmc, that.btmc)
				.append(cxmc, that.cxmc)
				.append(cxmlDm, that.cxmlDm)
				.append(sfall, that.sfall)
				.isEquals();
	}

    /**
     * Hashes the same eight fields as equals, so infos that are equal hash the same.
     */
    @Override
	public int hashCode() {
		return new HashCodeBuilder(17, 37)
				.append(cxmlMc)
				.append(cxmlB)
				.append(cxmlTj)
				.append(btxh)
				.append(btmc)
				.append(cxmc)
				.append(cxmlDm)
				.append(sfall)
				.toHashCode();
	}
}

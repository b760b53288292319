/*
 * Holds one column mapping from configuration: the Excel column name, the Java bean property that
 * column fills, and whether the column is unique; toString renders it as JSON through fastjson.
 */
package com.galsavel.excelparser.obj;

import com.alibaba.fastjson.JSON;

public class ExcelColumnObj {
	//Excel文件中列名
	private String excelColumnName;
	//JavaBean 属性
	private String javaBeanProperty;
	//是否唯一字段
	private boolean isUnique;
	
	
	public String getExcelColumnName() {
		return excelColumnName;
	}
	public void setExcelColumnName(String excelColumnName) {
		this.excelColumnName = excelColumnName;
	}
	public String getJavaBeanProperty() {
		return javaBeanProperty;
	}
	public void setJavaBeanProperty(String javaBeanProperty) {
		this.javaBeanProperty = javaBeanProperty;
	}
	public boolean isUnique() {
		return isUnique;
	}
	public void setUnique(boolean isUnique) {
		this.isUnique = isUnique;
	}
	/**
	 * Writes the same flag as setUnique, for callers that name the property isUnique.
	 */
	public void setIsUnique(boolean isUnique){
		this.isUnique = isUnique;
	}
	
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}

}

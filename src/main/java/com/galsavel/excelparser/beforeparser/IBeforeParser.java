/*
 * Contract for a pre-parse hook that receives the Excel file, its parser configuration and the
 * caller's parameters, and returns a boolean result.
 */
package com.galsavel.excelparser.beforeparser;

import com.galsavel.excelparser.obj.ExcelParserConfigObj;

import java.io.File;
import java.util.Map;

public interface IBeforeParser {
	
	/**
	 * Excel文件解析前验证和处理
	 * @param excelFile
	 * @param excelParserConfigObj
	 * @param parameterMap
	 */
	public boolean doBeforeParse(File excelFile, ExcelParserConfigObj excelParserConfigObj, Map parameterMap);

}

package com.galsavel.excelparser;

import com.galsavel.excelparser.afterparser.IAfterParser;
import com.galsavel.excelparser.beforeparser.IBeforeParser;
import com.galsavel.excelparser.obj.ExcelParserConfigObj;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Test hook configured as both beforeParser and afterParser: it records its calls in the
 * parameter map.
 */
public class RecordingParser implements IBeforeParser, IAfterParser {

	@Override
	public boolean doBeforeParse(File excelFile, ExcelParserConfigObj excelParserConfigObj, Map parameterMap) {
		parameterMap.put("before", excelParserConfigObj.getName());
		return true;
	}

	@Override
	public boolean doAfterParse(File excelFile, ExcelParserConfigObj excelParserConfigObj, List dataList, Map parameterMap) {
		parameterMap.put("after", dataList);
		return true;
	}
}

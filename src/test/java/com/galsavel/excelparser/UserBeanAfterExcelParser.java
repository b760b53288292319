package com.galsavel.excelparser;

import com.galsavel.excelparser.afterparser.DefaultAfterParser;
import com.galsavel.excelparser.obj.ExcelParserConfigObj;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Test after-parser found by its default name (UserBean + "AfterExcelParser") for templates that
 * configure none.
 */
public class UserBeanAfterExcelParser extends DefaultAfterParser {

	@Override
	public boolean doAfterParse(File excelFile, ExcelParserConfigObj excelParserConfigObj, List dataList, Map parameterMap) throws Exception {
		parameterMap.put("defaultAfter", dataList);
		return super.doAfterParse(excelFile, excelParserConfigObj, dataList, parameterMap);
	}
}

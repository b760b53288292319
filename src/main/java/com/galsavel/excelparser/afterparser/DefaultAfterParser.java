/*
 * Default after-parse step that only writes an empty info log entry and returns true, leaving the
 * parsed data list and the parameters untouched.
 */
package com.galsavel.excelparser.afterparser;

import com.galsavel.excelparser.obj.ExcelParserConfigObj;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class DefaultAfterParser implements IAfterParser{
	private Logger logger = Logger.getLogger(this.getClass());

	@Override
	public boolean doAfterParse(File excelFile, ExcelParserConfigObj excelParserConfigObj, List dataList, Map parameterMap)  throws Exception {
		logger.info("");
		
		return true;
	}

}

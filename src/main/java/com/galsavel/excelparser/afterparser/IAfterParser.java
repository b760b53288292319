package com.galsavel.excelparser.afterparser;

import com.galsavel.excelparser.obj.ExcelParserConfigObj;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Hook called after the rows are read, for follow-up work such as saving dataList.
 */
public interface IAfterParser {

	/**
	 * 将读数据后进行其它操作，比如入库等
	 * @param excelFile
	 * @param excelParserConfigObj
	 * @param dataList
	 * @param parameterMap
	 */
	public boolean doAfterParse(File excelFile, ExcelParserConfigObj excelParserConfigObj, List dataList, Map parameterMap)  throws Exception;
}

/*
 * Reads the first sheet of an .xls workbook with POI's HSSF reader and turns each data row into a
 * JavaBean, following a named parser configuration. parse looks up the configuration, reads the
 * header row into a map from header text to column index, and collects the bean's property
 * descriptors. checkBeforeParse checks both against the configured columns before anything else
 * runs. An optional before-parse hook runs next, then the rows are converted, then an optional
 * after-parse hook receives the list. Cells are read as text by getCellValue and converted to each
 * property's type in setBeanPropertyValue; parse2matrix only dumps cells as strings.
 */
package com.galsavel.excelparser;

import com.galsavel.excelparser.afterparser.IAfterParser;
import com.galsavel.excelparser.beforeparser.IBeforeParser;
import com.galsavel.excelparser.obj.ExcelColumnObj;
import com.galsavel.excelparser.obj.ExcelParserConfigListObj;
import com.galsavel.excelparser.obj.ExcelParserConfigObj;

import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Excel解析：
 * 解析excel2003格式文件的第一个表单（标准的单表格文件），按照解析配置将每一行数据转换为JavaBean；
 * excel2007格式（xlsx）不支持。
 */
public class ExcelParser {
	
	private static Logger logger = Logger.getLogger(ExcelParser.class);
	/**
	 * logHead and logTail wrap the start and failure messages of a parse run in the log.
	 */
	public final static String logHead = "============Excel文件解析";
	public final static String logTail = "============";
	
	/**
	 * 将file文件解析为便于查看的matrix数据（测试用）
	 * @param excelFile
	 * @return matrix
	 * @throws Exception
	 */
	public static List<List<String>> parse2matrix(File excelFile) throws Exception{
		// Each inner list holds one stored sheet row as strings in column order; rows the sheet
		// does not store are absent rather than empty.
		List<List<String>> matrix = new ArrayList<List<String>>();
		checkExcelVersion(excelFile); // 校验excel版本，excel2007格式不支持
		InputStream input = new FileInputStream(excelFile);
		try {
			Workbook wb = new HSSFWorkbook(input); //excel2003的解析器
			Sheet sheet = wb.getSheetAt(0); //第一个表单
			Iterator<Row> rows = sheet.rowIterator(); //行迭代器
			while (rows.hasNext()) { //对每一行进行迭代
				Row row = rows.next(); // 行数据
				List<String> oneRowCells = new ArrayList<String>();
				// getLastCellNum is one past the last cell index, so every column from 0 is read.
				int cellNum = row.getLastCellNum();
				// Missing cells are filled as blanks, so a row with cells at columns 0 and 3 gives
				// four entries: value, "", "", value. A row with no cells reports -1, so its list
				// stays empty.
				for(int i=0;i<cellNum;i++) {
					Cell cell = row.getCell(i, Row.CREATE_NULL_AS_BLANK); // 可以保留空列（处理表单中含有空列导致解析出来的值的列对不上）
					String cellValue = getCellValue(cell); //获取单元格的值
					oneRowCells.add(cellValue);
				}
				matrix.add(oneRowCells); //一行结束
			}
		} catch (Exception e) {
			// The exception is rethrown unchanged; the finally block closes the stream on both the
			// normal and the failing path.
			throw e;
		} finally {
			input.close();
		}		
		//调试信息
		StringBuffer excelDataStr = new StringBuffer();
		for(int i=0;i<matrix.size();i++) {
			List<String> oneRowDatas = matrix.get(i);
			for(int j=0;j<oneRowDatas.size();j++) { //每列数据用\t隔开
				excelDataStr.append(oneRowDatas.get(j)+"	");
			}
			excelDataStr.append("\n"); //每行数据换行
		}
		// Every cell of the sheet goes into this single info message.
		logger.info(excelFile.getCanonicalPath() + "解析出的矩阵数据如下:\n" + excelDataStr.toString());
		return matrix;
	}
	
	/**
	 * 根据别名获取excelParser的配置信息
	 * @param excelParserName
	 * @return
	 * @throws Exception
	 */
	public static ExcelParserConfigObj getExcelParserByName(String excelParserName) throws Exception {
		// Throws instead of returning null, so the result can be passed straight to parse(File,
		// ExcelParserConfigObj, Map).
		ExcelParserConfigObj excelParserConfig = ExcelParserConfigListObj.getInstance().getExcelParserByName(excelParserName);
		if(excelParserConfig == null) { //没有这个名字的解析器配置信息
			String errorMessage = "获取解析配置信息失败，没有名字为'" + excelParserName + "'的解析器配置信息";
			throw new Exception(errorMessage);
		}
		return excelParserConfig;
	}
	
	/**
	 * The file-name check runs before the lookup, so an .xlsx file is rejected even when the
	 * parser name is unknown. parameterMap is not read here; it is passed unchanged to the hooks.
	 */
	public static List parse(File excelFile,String excelParserName,Map parameterMap) throws Exception {
		String errorMessage = "";
		checkExcelVersion(excelFile); // 校验excel版本，excel2007格式不支持
		logger.info(logHead + "-开始，文件路径:" + excelFile.getCanonicalPath() + logTail);
		logger.info("============Excel文件解析-获取解析配置信息============");
		//获取解析配置信息
		ExcelParserConfigObj excelParserConfig = ExcelParserConfigListObj.getInstance().getExcelParserByName(excelParserName);
		if(excelParserConfig == null) { //没有这个名字的解析器配置信息
			errorMessage = "获取解析配置信息失败，没有名字为'" + excelParserName + "'的解析器配置信息";
			logger.warn("============Excel文件解析-失败，" + errorMessage + "，Excel文件解析终止" + logTail);
			throw new Exception(errorMessage);
		}
		return parse(excelFile,excelParserConfig,parameterMap);
	}
	
	private static void checkExcelVersion(File excelFile) throws Exception {
		// Only the ending of the file name is compared, exactly as written. The file contents are
		// not inspected, and any other name goes on to the HSSF reader.
		if(excelFile.getName().endsWith("xlsx")) { //暂时不支持excel2007格式的解析
			String errorMessage = "不支持excel2007格式，请转换为2003格式再导入";
			logger.warn(logHead + "-失败，" + errorMessage + logTail);
			throw new Exception(errorMessage);
		}
	}
	
	/**
	 * 解析Excel文件
	 * @param excelFile
	 * @param excelParserConfig
	 * @return 返回JavaBean集合或者Map集合
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws Exception
	 */
	@SuppressWarnings({ "rawtypes", "unused" })
	public static List parse(File excelFile,ExcelParserConfigObj excelParserConfig,Map parameterMap) throws Exception {
		// The header read and the data read each open the file separately. The header map and the
		// property map built first are used both by the check and by the conversion.
		List<ExcelColumnObj> excelColumnList = excelParserConfig.getExcelColumnList();
		//获取excel表头中列名与列索引的map
		Map<String,Integer> headName_columnIndex_map = getExcelHeadNameColumnIndexMap(excelFile,excelParserConfig);
		//获取JavaBean的属性信息
		Map<String,PropertyDescriptor> javabean_realProperty_Map = getJavabeanRealPropertyMap(excelParserConfig);
		//校验解析配置，对excel文件进行预验证
		checkBeforeParse(excelParserConfig,excelColumnList,headName_columnIndex_map,javabean_realProperty_Map);
		//执行解析前动作
		String beforeParserClass = excelParserConfig.getBeforeParser();
		// Any failed check has already thrown by this point, so neither hook runs for a
		// configuration that fails the pre-check.
		if(isNotEmpty(beforeParserClass)) { //有解析前动作
			logger.info("============Excel文件解析执行解析前动作，对应类:" + beforeParserClass + "============");
			// The class named in the configuration is loaded through the thread's context class
			// loader and built with its no-argument constructor. A missing class, or one that is
			// not an IBeforeParser, ends the parse with an exception.
			IBeforeParser beforeParser = (IBeforeParser)Thread.currentThread().getContextClassLoader().loadClass(beforeParserClass).newInstance();
			beforeParser.doBeforeParse(excelFile,excelParserConfig,parameterMap);
		} else { //没有解析前动作
			logger.info("============Excel文件解析没有需要执行的解析前动作============");
		}
		//解析数据
		List dataList = parseExcel(excelFile,excelParserConfig,headName_columnIndex_map,javabean_realProperty_Map);
		//执行解析后动作
		String afterParserClass = excelParserConfig.getAfterParser();
		if(isNotEmpty(afterParserClass)) { //有解析后动作
			logger.info("============Excel文件解析执行解析后动作，对应类:" + afterParserClass + "============");
			IAfterParser afterParser = (IAfterParser)Thread.currentThread().getContextClassLoader().loadClass(afterParserClass).newInstance();
			// The hook receives the same list object that parse returns, and the row count logged
			// below is taken after the hook has run.
			afterParser.doAfterParse(excelFile,excelParserConfig,dataList,parameterMap);
		} else { //没有解析后动作
			logger.info("============Excel文件解析没有需要执行的解析后动作============");
		}
		logger.info("============Excel文件解析-文件解析结束，共解析了" + dataList.size() + "行数据" + logTail);
		return dataList;
	}
	
	/**
	 * 解析excel数据
	 * @param excelFile
	 * @param excelParserConfig
	 * @param headName_columnIndex_map
	 * @param javabean_realProperty_Map
	 * @return
	 * @throws Exception 
	 * @throws IOException 
	 * @throws FileNotFoundException 
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static List parseExcel(File excelFile,ExcelParserConfigObj excelParserConfig,Map<String,Integer> headName_columnIndex_map,
			Map<String,PropertyDescriptor> javabean_realProperty_Map) throws FileNotFoundException, IOException, Exception {
		// One bean is added per stored sheet row at or after the data start row, in sheet order. A
		// stored row whose cells are all blank still yields a bean whose properties keep their
		// initial values.
		List dataList = new ArrayList();
		InputStream input = new FileInputStream(excelFile);
		try {
			Workbook wb = new HSSFWorkbook(input); //excel2003的解析器
			Sheet sheet = wb.getSheetAt(0); //第一个表单
			Iterator<Row> rows = sheet.rowIterator(); //行迭代器
			while (rows.hasNext()) { //对每一行进行迭代
				Row row = rows.next(); // 行数据
				// rowNum is the row number as Excel shows it (the 0-based row index + 1), so empty
				// rows that rowIterator skips still count.
				int rowNum = row.getRowNum() + 1;
				// Rows before the data start row, including the header, are skipped.
				if(rowNum >= excelParserConfig.getDataStartRowNum()) {  //只读取记录信息行的数据
					if(rowNum == excelParserConfig.getDataStartRowNum()) { //第一次读取数据
						logger.info("============Excel文件解析-从第" + rowNum + "行开始读取数据============");
					}
					Object excelJavaBean = excelParserConfig.getExcelJavaBeanInstance(); //javabean实例
						// This map depends only on the header map and the configured columns, so
						// it comes out the same for every row. A configured column missing from
						// the header is therefore warned about once per data row.
						if(excelParserConfig.isParseByExcelColumnName()) { //是否按列别名解析数据
							//构建列序号与ExcelColumnObj的对照关系map
							Map<Integer,ExcelColumnObj> excelColumnIndexMap = new HashMap<Integer, ExcelColumnObj>();
							List<ExcelColumnObj> excelColumnList = excelParserConfig.getExcelColumnList();
							for(int i=0;i<excelColumnList.size();i++) {
								ExcelColumnObj c = excelColumnList.get(i);
								String excelColumnName = c.getExcelColumnName(); //excel列别名
								Integer	columnIndex = headName_columnIndex_map.get(excelColumnName);
								if(columnIndex == null) { //不存在该列
									logger.warn("============Excel文件解析-出错，Excel中没有'" + excelColumnName + "'这一列" + logTail);
								} else {
									// Two configured columns with the same header name get the
									// same index, and the later one replaces the earlier.
									excelColumnIndexMap.put(columnIndex, c); //列索引(从0开始)对应excel列的信息
								}
							}
							parseDataRowByExcelColumnName(row,excelColumnIndexMap,excelJavaBean,javabean_realProperty_Map); //按照列别名解析
						} else { //按照列顺序解析
							// Here the i-th configured column takes the cell at index i, whatever
							// text that column's header holds.
							parseDataRowByExcelColumnOrder(row,excelParserConfig.getExcelColumnList(),excelJavaBean,javabean_realProperty_Map); //按照列顺序解析
						}
					dataList.add(excelJavaBean);
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			input.close();
		}			
		return dataList;
	}
	
	/**
	 * 预验证
	 * @param excelParserConfig
	 * @param excelColumnList
	 * @param headName_columnIndex_map
	 * @param javabean_realProperty_Map
	 * @throws Exception  -- 解析excel异常
	 */
	@SuppressWarnings({ "rawtypes", "unused" })
	private static void checkBeforeParse(ExcelParserConfigObj excelParserConfig,List<ExcelColumnObj> excelColumnList,Map<String,Integer> headName_columnIndex_map,
			Map<String,PropertyDescriptor> javabean_realProperty_Map) throws Exception {
		// All problems go into one message, so a single failure reports every missing header and
		// property. Example: columns configured as [A, B], a header row reading B then A, and
		// isParseByOrder true. That gives two lines, one saying column 1's header is not A and one
		// saying column 2's header is not B, and the exception is thrown.
		String warnInfo = ""; //预验证提示信息
		for(int i=0;i<excelColumnList.size();i++) { 
			ExcelColumnObj c = excelColumnList.get(i);
			// Configured entries without a header name are not checked against the sheet.
			if(!isNotEmpty(c.getExcelColumnName())) { //没有excel列信息
				//忽略
			} else {
				Integer columnIndex = headName_columnIndex_map.get(c.getExcelColumnName());
				if(columnIndex == null) { //不存在对应的excel列
					warnInfo += "excel表中没有'" + c.getExcelColumnName() + "'这一列\n";
				} else if(excelParserConfig.isParseByOrder() && columnIndex != i) { //按照索引解析时excel表中的列索引顺序必须正确，列索引从0开始
					warnInfo += "excel表中的第" + (i+1) + "列表头不是'" + c.getExcelColumnName() + "'\n";
				}
			}
		}
		for(int i=0;i<excelColumnList.size();i++) { //javabean的属性是否存在
			ExcelColumnObj c = excelColumnList.get(i);
			// Entries without a property name are skipped; every other name must appear among the
			// properties found by introspecting the bean.
			if(!isNotEmpty(c.getJavaBeanProperty())) { //没有javabean属性，跳过
				//忽略
			} else {
				PropertyDescriptor propertyDescriptor = javabean_realProperty_Map.get(c.getJavaBeanProperty());
				if(propertyDescriptor == null) {
					warnInfo += excelParserConfig.getJavaBean() + "类中没有'" + c.getJavaBeanProperty() + "'这一属性，该属性对应excel的'" + c.getExcelColumnName() + "'列\n";
				}
			}
		}
		if(warnInfo.length() > 0) {
			logger.warn("============Excel文件解析-失败，预验证'不通过'，Excel文件解析终止============");
			logger.warn("提示信息：\n"+warnInfo);
			String errorMessage = "预验证'不通过'\n"+warnInfo;
			throw new Exception(errorMessage);
		} else {
			logger.warn("============Excel文件解析-预验证'通过'============");
		}
	}
	
	
	/**
	 * 获取表头名与列索引的对应关系map，key=表头列名，value=列索引
	 * @param excelFile
	 * @param excelParserConfig
	 * @return
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private static Map<String,Integer> getExcelHeadNameColumnIndexMap(File excelFile,ExcelParserConfigObj excelParserConfig) throws FileNotFoundException, IOException {
		// If no stored row has the configured header row number, the map stays empty, and the
		// pre-check then reports every named column as missing.
		Map<String, Integer> headName_columnIndex_map = new HashMap<String, Integer>(); //excel表头名与列索引的对应map
		//读取表头信息
		InputStream input = new FileInputStream(excelFile);
		try {
			Workbook wb = new HSSFWorkbook(input); //excel2003的解析器
			Sheet sheet = wb.getSheetAt(0); //第一个表单
			Iterator<Row> rows = sheet.rowIterator(); //行迭代器
			while (rows.hasNext()) { //对每一行进行迭代
				Row row = rows.next(); // 行数据
				int rowNum = row.getRowNum() + 1;
				// headRowNum is numbered the same 1-based way as the data rows. Reading stops at the
				// header, so later rows are never read here.
				if(rowNum == excelParserConfig.getHeadRowNum()) { //表头行
					logger.info("============Excel文件解析-读取第" + rowNum + "行的表头============");
					parseHeadRow(row,headName_columnIndex_map); //解析表头数据
					break;
				}
			}
		} finally {
			input.close();
		}
		return headName_columnIndex_map;
	}
	
	/**
	 * 获取JavaBean属性信息
	 * @param excelParserConfig
	 * @return
	 * @throws Exception
	 */
	@SuppressWarnings({ "rawtypes", "unused" })
	private static Map<String,PropertyDescriptor> getJavabeanRealPropertyMap(ExcelParserConfigObj excelParserConfig) throws Exception {
		Map<String,PropertyDescriptor> javabean_realProperty_Map = new HashMap<String,PropertyDescriptor>();
		// Introspection of the bean instance gives every property it exposes, including the
		// read-only class property that comes from getClass.
		PropertyDescriptor[] propertyList = PropertyUtils.getPropertyDescriptors(excelParserConfig.getExcelJavaBeanInstance());
		for(int i=0;i<propertyList.length;i++) {
			PropertyDescriptor propertyDescriptor = propertyList[i];
			javabean_realProperty_Map.put(propertyDescriptor.getName(), propertyDescriptor);
		}
		return javabean_realProperty_Map;
	}
	
	/**
	 * 解析表头行的内容，构建表头列名与列索引的对应关系
	 * @param row
	 * @param headMap
	 */
	private static void parseHeadRow(Row row,Map<String,Integer> headMap) {
		//获取每个单元格的值
		Iterator<Cell> cells = row.cellIterator(); //列迭代器
		// Only stored cells are visited. Header text is the cell's string form, so a numeric
		// header 2016 is stored under the key "2016.0".
		while (cells.hasNext()) { //对每个单元格循环
			Cell cell = cells.next();
			int columnIndex = cell.getColumnIndex(); //列索引（从0开始），缺失的单元格不会错位
			//获取单元格的值
			String columnName = getCellValue(cell);
			// Example: the same header text X at columns 2 and 5 gives the keys "X" -> 2 and "X_5"
			// -> 5, so the second column is found only as X_5.
			if(headMap.containsKey(columnName)) { //该key已经存在，说明有2个一样的列，则重命名key
				headMap.put(columnName+"_"+columnIndex, columnIndex);
			} else {
				headMap.put(columnName, columnIndex);
			}
		}
	}
	
	/**
	 * 按照列索引解析excel数据(列别名也需要一致才能解析成功，否则报错)
	 * @param row
	 * @param excelColumnList
	 * @param excelJavaBean
	 * @throws Exception
	 */
	private static void parseDataRowByExcelColumnOrder(Row row,List<ExcelColumnObj> excelColumnList,Object excelJavaBean,Map<String,PropertyDescriptor> propertyMap) throws Exception {
		// i and the iterator advance together, pairing cell i with the i-th configured column.
		// Cells beyond the configured count are not read, and a missing cell comes back blank and
		// leaves its property unset.
		Iterator<ExcelColumnObj> columns = excelColumnList.iterator(); //列配置迭代器
		String rowStr = ""; //一行日志信息
		for(int i=0;i<excelColumnList.size();i++) {  //对每个javaBean property遍历
			Cell cell = row.getCell(i,Row.CREATE_NULL_AS_BLANK); //可以保留空列（处理表单中含有空列导致解析出来的值的列对不上）
			String cellValue = getCellValue(cell); //当前列的值
			ExcelColumnObj column = columns.next();
			//设置javabean属性值
			setBeanPropertyValue(excelJavaBean, propertyMap, cellValue, column);
			rowStr += cellValue + "	"; //每列数据用\t隔开
		}
		logger.debug(rowStr); //当前行值
	}
	
	/**
	 * 按照列名解析excel，即只要列名一样就能解析出来
	 * @param row
	 * @param excelColumnIndexMap
	 * @param excelJavaBean
	 * @param propertyMap
	 * @throws Exception
	 */
	private static void parseDataRowByExcelColumnName(Row row,Map<Integer,ExcelColumnObj> excelColumnIndexMap,Object excelJavaBean,Map<String,PropertyDescriptor> propertyMap) throws Exception {
		//遍历单元格
		int cellNum = row.getLastCellNum();
		String rowStr = ""; //一行日志信息
		// The bound is one past the last stored cell, or -1 for a row with no cells, in which case
		// the loop does not run. Configured columns at or beyond the bound are not set for this
		// row.
		for(int i=0;i<cellNum;i++) {
			Cell cell = row.getCell(i,Row.CREATE_NULL_AS_BLANK); //可以保留空列（处理表单中含有空列导致解析出来的值的列对不上）
			String cellValue = getCellValue(cell); //当前列的值
			// A cell with no configured column is only logged.
			ExcelColumnObj column = excelColumnIndexMap.get(i);
			if(column != null) {
				//设置javabean属性值
				setBeanPropertyValue(excelJavaBean, propertyMap, cellValue, column);
			}
			rowStr += cellValue + "	"; //每列数据用\t隔开
		}
		logger.debug(rowStr); //当前行值
	}
	
	/**
	 * 设置javabean的属性值
	 * @param excelJavaBean
	 * @param propertyMap
	 * @param cellValue
	 * @param column
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	@SuppressWarnings({ "unused", "rawtypes" })
	private static void setBeanPropertyValue(Object excelJavaBean,Map<String,PropertyDescriptor> propertyMap,String cellValue,ExcelColumnObj column) throws IllegalAccessException, InvocationTargetException {
		// A column entry is written only when it has both a header name and a property name;
		// otherwise the cell is ignored, in both parse modes.
		if(column.getExcelColumnName() != null
				&& column.getJavaBeanProperty() != null) {
			String propertyName = column.getJavaBeanProperty(); //javabean属性名称
			logger.debug(propertyName + "=" + cellValue);
			//根据属性名获取属性
			PropertyDescriptor propertyDescriptor = propertyMap.get(propertyName);
			// A property the bean lacks is logged and skipped for this cell only; the rest of the
			// row continues.
			if(propertyDescriptor == null) { //不存在该属性
				logger.warn(excelJavaBean.getClass() + "没有该属性:"+propertyName);
				return;
			}
			Class propertyType = propertyDescriptor.getPropertyType(); //根据属性获取列表类型
			// Blank or whitespace-only text leaves the property at whatever value the bean already
			// holds.
			if(!isNotEmpty(cellValue)) {
				//忽略
			} else if(propertyType.equals(String.class)) { //String类型属性
				BeanUtils.setProperty(excelJavaBean, propertyName, cellValue);
			} else if(propertyType.equals(Integer.class) 
					|| propertyType.equals(Long.class)
					|| propertyType.toString().equals("int")
					|| propertyType.toString().equals("long")) {//Integer,Long
				// Numeric cells arrive as text such as "12.0", so the text is parsed as a double
				// and truncated toward zero: "3.9" gives 3 and "-3.9" gives -3. BeanUtils converts
				// the Long to the property's own type. Primitive types are matched by
				// Class.toString, which gives "int" or "long" for them. Text that is not a number
				// throws NumberFormatException and ends the parse.
				Long cellLongValue = (long)Double.parseDouble(cellValue);
				BeanUtils.setProperty(excelJavaBean, propertyName, cellLongValue);
			} else if(propertyType.equals(Double.class)
					|| propertyType.equals(Float.class)
					|| propertyType.toString().equals("float")
					|| propertyType.toString().equals("double")) { //Double,Float
				Double cellDoubleValue = Double.parseDouble(cellValue);
				BeanUtils.setProperty(excelJavaBean, propertyName, cellDoubleValue);
			} else if(propertyType.equals(Boolean.class)
					|| propertyType.toString().equals("boolean")) {  //Boolean
				// Only the text "true", in any letter case, gives true; a numeric cell read as
				// "1.0" gives false.
				Boolean cellBooleanValue = Boolean.parseBoolean(cellValue);
				BeanUtils.setProperty(excelJavaBean, propertyName, cellBooleanValue);
			} else if(propertyType.equals(Date.class)) { //Date类型属性
				// The text must be an Excel day number such as "42401.0", as produced by a numeric
				// date cell. A date written as text in a string cell fails Double.parseDouble.
				Date cellDateValue = HSSFDateUtil.getJavaDate(Double.parseDouble(cellValue));
				BeanUtils.setProperty(excelJavaBean, propertyName, cellDateValue);
			} else if(propertyType.equals(Timestamp.class)) { //Timestamp类型属性
				Date cellDateValue = HSSFDateUtil.getJavaDate(Double.parseDouble(cellValue));
				// The Timestamp is built from the same millisecond value as in the Date branch.
				Timestamp timestamp = new Timestamp(cellDateValue.getTime());
				BeanUtils.setProperty(excelJavaBean, propertyName, timestamp);
			} else {
				//其他类型时忽略
			}
		}
	}
	
	
	/**
	 * 获取单元格的值
	 * @param cell
	 */
	private static String getCellValue(Cell cell) {
		// Numeric cells, dates included, become the double's text, so 12 reads as "12.0" and a
		// date reads as its day number. Formula cells return the result cached in the file and are
		// not recalculated. Error cells and unknown types reach the outer default, which logs a
		// warning and returns "".
		switch (cell.getCellType()) {
			case Cell.CELL_TYPE_NUMERIC: // 数字类型
				return cell.getNumericCellValue()+"";
			case Cell.CELL_TYPE_STRING: // 字符串类型
				return cell.getStringCellValue();
			case Cell.CELL_TYPE_FORMULA: // 公式类型
				//公式类型，返回文件中保存的公式计算结果
				switch (cell.getCachedFormulaResultType()) {
					case Cell.CELL_TYPE_NUMERIC:
						return cell.getNumericCellValue()+"";
					case Cell.CELL_TYPE_STRING:
						return cell.getStringCellValue();
					case Cell.CELL_TYPE_BOOLEAN:
						return cell.getBooleanCellValue()+"";
					default: // 错误值等读作空
						return "";
				}
			case Cell.CELL_TYPE_BLANK: // 空白类型
				return "";
			case Cell.CELL_TYPE_BOOLEAN: // Boolean类型
				return cell.getBooleanCellValue()+"";
			default: // 未知类型
				logger.warn("不支持的数据类型" + cell.getCellType());
				return "";
		}
	}
	
	/**
	 * 判断excel中当前列的值是否为空
	 * @param cellValue
	 * @return
	 */
	private static boolean isNotEmpty(String cellValue) {
		// null and strings made only of whitespace count as empty. The same test is used for cell
		// text, hook class names and configured names.
		if(cellValue == null || cellValue.trim().length() <= 0) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * 解析一行中每列的值
	 * @param row
	 */
	private static void parseOneRow(Row row) {
		//获取每个单元格的值
		Iterator<Cell> cells = row.cellIterator(); //列迭代器
		// Writes one row's stored cells to standard output, separated by tabs, with no line break.
		// Missing cells are skipped, so the values do not line up with their columns.
		while (cells.hasNext()) { //对每个单元格循环
			Cell cell = cells.next();
			//获取单元格的值
			String cellValue = getCellValue(cell);
			System.out.print(cellValue+"	");
		}
	}
	
	/**
	 * Prints the matrix for a fixed local workbook path, using List.toString for the nested lists.
	 */
	public static void main(String[] args) throws Exception {
		System.out.println(ExcelParser.parse2matrix(new File("c:/test/03-收入-门诊收入2016-02.xls")));
	}
	
}

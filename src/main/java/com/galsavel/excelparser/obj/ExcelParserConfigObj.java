/*
 * Describes one Excel template: the bean class to fill, an optional sheet name, the header and
 * data row positions, whether columns are matched by title or by position, and the ordered column
 * mappings. Columns added through addExcelColumn also feed a separate unique-column list. The
 * before and after parser class names fall back to a default named by convention, which is checked
 * against the context class loader and cached once found. getExcelJavaBeanInstance creates fresh
 * bean objects reflectively from the configured class name.
 */
package com.galsavel.excelparser.obj;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ExcelParserConfigObj {
	private Logger logger = Logger.getLogger(this.getClass());
	//Excel模板名称
	private String name;
	//模板对应的JavaBean
	private String javaBean;
	//Excel解析前验证和处理类
	private String beforeParser;
	//Excel解析完成后保存到DB或其它操作
	private String afterParser;
	//sheet名称，如果不为空，则只解析此sheet
	private String sheetName;
	//头部所占行数（即标题行）
	private int headRowNum=1;
	//数据开始行号
	private int dataStartRowNum=2;
	//解析Excel列采用excel标题（即标题必须匹配excel标题，顺序可以调整）
	private boolean parseByExcelColumnName=false;
	//Execel列信息
	private List<ExcelColumnObj> excelColumnList=new ArrayList<ExcelColumnObj>();
	
	//唯一字段
	private List<ExcelColumnObj> uniqueColumns = new ArrayList<ExcelColumnObj>();
	public void setUniqueColumns(List<ExcelColumnObj> uniqueColumns) {
		this.uniqueColumns = uniqueColumns;
	}
	public List<ExcelColumnObj> getUniqueColumns() {
		return uniqueColumns;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getJavaBean() {
		return javaBean;
	}
	public void setJavaBean(String javaBean) {
		this.javaBean = javaBean;
	}
	
	
	public boolean isParseByExcelColumnName() {
		return parseByExcelColumnName;
	}
	/**
	 * Complement of parseByExcelColumnName, so with the default of false, columns are read by
	 * position.
	 */
	public boolean isParseByOrder() {
		return !parseByExcelColumnName;
	}
	
	public void setParseByExcelColumnName(boolean parseByExcelColumnName) {
		this.parseByExcelColumnName = parseByExcelColumnName;
	}
	public String getBeforeParser() {
		// With no name configured, a class named javaBean plus "BeforeExcelParser" is tried; for
		// example, a.b.User gives a.b.UserBeforeExcelParser. Loading the class only checks that it
		// exists.
		if (beforeParser == null || beforeParser.length() == 0){
			String defaultBeforeClass = javaBean+"BeforeExcelParser";
			logger.info("============Excel文件解析未配置BeforeParser，检查是否有默认的BeforeParser("+defaultBeforeClass+")"+"============");
			try {
				Thread.currentThread().getContextClassLoader().loadClass(defaultBeforeClass);
				logger.info("============Excel文件解析采用默认的BeforeParser("+defaultBeforeClass+")"+"============");
				// Caching the name means later calls skip the lookup; when the class is missing,
				// nothing is stored, so every call repeats the lookup and its log lines.
				beforeParser = defaultBeforeClass;
			} catch (ClassNotFoundException e) {
				logger.info("============Excel文件解析没有默认的BeforeParser("+defaultBeforeClass+")"+"============");
			}
		}
		return beforeParser;
	}
	public void setBeforeParser(String beforeParser) {
		this.beforeParser = beforeParser;
	}
	public String getAfterParser() {
		// Same fallback as getBeforeParser, using the suffix "AfterExcelParser".
		if (afterParser == null || afterParser.length() == 0){
			String defaultAfterClass = javaBean+"AfterExcelParser";
			logger.info("============Excel文件解析未配置AfterParser，检查是否有默认的AfterParser("+defaultAfterClass+")"+"============");
			try {
				Thread.currentThread().getContextClassLoader().loadClass(defaultAfterClass);
				logger.info("============Excel文件解析采用默认的AfterParser("+defaultAfterClass+")"+"============");
				afterParser = defaultAfterClass;
			} catch (ClassNotFoundException e) {
				logger.info("============Excel文件解析没有默认的AfterParser("+defaultAfterClass+")"+"============");
			}
		}
		return afterParser;
	}
	public void setAfterParser(String afterParser) {
		this.afterParser = afterParser;
	}
	public List<ExcelColumnObj> getExcelColumnList() {
		return excelColumnList;
	}
	public void setExcelColumnList(List<ExcelColumnObj> excelColumnList) {
		this.excelColumnList = excelColumnList;
	}
	public String getSheetName() {
		return sheetName;
	}
	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}
	public void addExcelColumn(ExcelColumnObj excelColumnObj){
		excelColumnList.add(excelColumnObj);
		// The unique flag is read when the column is added, so it must be set beforehand;
		// setExcelColumnList replaces the columns without changing uniqueColumns.
		if (excelColumnObj.isUnique()){
			uniqueColumns.add(excelColumnObj);
		}
	}	
	
	
	public int getHeadRowNum() {
		return headRowNum;
	}
	public void setHeadRowNum(int headRowNum) {
		this.headRowNum = headRowNum;
	}
	public int getDataStartRowNum() {
		return dataStartRowNum;
	}
	public void setDataStartRowNum(int dataStartRowNum) {
		this.dataStartRowNum = dataStartRowNum;
	}
	
	public Object getExcelJavaBeanInstance()throws Exception{

		// Creates a new bean on each call through its no-argument constructor; a missing class or
		// a failing constructor surfaces as an exception.
		return Thread.currentThread().getContextClassLoader().getClass().forName(javaBean).newInstance();

	}
	
	/**
	 * 根据Excel列名称检索Excel列属性
	 * @param excelColumnName
	 * @return ExcelColumnObj
	 */
	public ExcelColumnObj getExcelColumnByName(String excelColumnName){
		for(int i=0; i<excelColumnList.size(); i++){
			ExcelColumnObj c = excelColumnList.get(i);
			// The first case-insensitive title match wins; the argument must not be null, because
			// equalsIgnoreCase is called on it.
			if (excelColumnName.equalsIgnoreCase(c.getExcelColumnName())){
				return c;
			}
		}
		return null;
	} 
	
	/**
	 * 根据JavaBean属性名检索Excel列属性
	 * @param javabeanPropertyName
	 * @return ExcelColumnObj
	 */
	public ExcelColumnObj getExcelColumnByJavabeanPropertyName(String javabeanPropertyName){
		for(int i=0; i<excelColumnList.size(); i++){
			ExcelColumnObj c = excelColumnList.get(i);
			// Same lookup keyed on the bean property name; for example, "userName" matches a
			// column configured as "username".
			if (javabeanPropertyName.equalsIgnoreCase(c.getJavaBeanProperty())){
				return c;
			}
		}
		return null;
	} 
	
	@Override
	public String toString() {
		// fastjson serialises through the getters, so printing can trigger the default parser
		// lookup and cache its result.
		return JSON.toJSONString(this);
	}
	
}

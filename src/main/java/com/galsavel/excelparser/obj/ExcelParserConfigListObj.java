/*
 * Root of the parser configuration: a named, versioned list of per-template parser configs, loaded
 * from ExcelParserConfigList.xml on the classpath through DigesterHelper and shared as one
 * instance. Callers get it with getInstance and then pick a template with getExcelParserByName;
 * the list is mutable and shared by every caller.
 */
package com.galsavel.excelparser.obj;

import com.alibaba.fastjson.JSON;
import com.galsavel.common.DigesterHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ExcelParserConfigListObj {
	private String name;
	private String version;
	private List<ExcelParserConfigObj> excelParserList=new ArrayList<ExcelParserConfigObj>();
	private Logger logger = Logger.getLogger(this.getClass());
	private static final String EXCEL_PARSER_CONFIG_FILE = "ExcelParserConfigList.xml";
	private static ExcelParserConfigListObj instance = null;
	
	//单例模式
	public static synchronized ExcelParserConfigListObj getInstance()throws Exception{
		// Loaded lazily on the first call; the method lock means concurrent first calls parse only
		// once, and if parsing throws, the field stays null so the next call tries again.
		if (instance == null){
			instance =(ExcelParserConfigListObj)DigesterHelper.parseFromURL(ExcelParserConfigListObj.class,Thread.currentThread().getContextClassLoader().getResource(EXCEL_PARSER_CONFIG_FILE));
		}
		return instance;
	}
	
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public List<ExcelParserConfigObj> getExcelParserList() {
		return excelParserList;
	}
	public void setExcelParserList(List<ExcelParserConfigObj> excelParserList) {
		this.excelParserList = excelParserList;
	}
	public void addExcelParser(ExcelParserConfigObj excelParserObj){
		this.excelParserList.add(excelParserObj);
	}
	
	/**
	 * 根据名称检索ExcelParserConfigObj
	 * @param name
	 * @return ExcelParserConfigObj
	 */
	public ExcelParserConfigObj getExcelParserByName(String name) {
		if(name == null){
			return null;
		}
		// Matching ignores case and the first entry wins, so with both "User" and "user"
		// configured, the earlier one is returned.
		for(int i=0; i< excelParserList.size(); i++){
			ExcelParserConfigObj excelParserObj = excelParserList.get(i);
			if (name.equalsIgnoreCase(excelParserObj.getName())){
				return excelParserObj;
			}
		}
		// Unlike a null name, which returns quietly, a miss logs a warning before returning null.
		logger.warn("");
		return null;
	} 
	
	@Override
	public String toString() {
		return JSON.toJSONString(this);
	}
	
	
	public static void main(String[] args) {
		try {
			// Prints a field declaration for each column of the "user" template, then prints the
			// template as JSON.
			ExcelParserConfigObj excelParserObj = ExcelParserConfigListObj.getInstance().getExcelParserByName("user");
			List<ExcelColumnObj> excelColumnList = excelParserObj.getExcelColumnList();
			for(int i=0; i<excelColumnList.size(); i++){
				System.out.println("private double "+excelColumnList.get(i).getJavaBeanProperty()+";");
			}
			
			System.out.println(excelParserObj);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

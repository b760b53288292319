/*
 * Holds one data row: the parser creates an instance for each row and fills it through the
 * setters, and the tests read the results back through the getters. Each field keeps its Java
 * default unless a cell sets it.
 */
package com.galsavel.excelparser;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Test bean named by the templates in the test ExcelParserConfigList.xml, one property for each
 * type that ExcelParser converts cells to.
 */
public class UserBean {
	private String name;
	private int age;
	/**
	 * Starts at 7 so a test can see that a blank cell leaves the value untouched instead of
	 * setting it.
	 */
	private Long count = 7L;
	private double score;
	private Float ratio;
	private boolean active;
	/**
	 * Stays null when the date cell is blank.
	 */
	private Date born;
	private Timestamp stamp;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public Long getCount() {
		return count;
	}
	public void setCount(Long count) {
		this.count = count;
	}
	public double getScore() {
		return score;
	}
	public void setScore(double score) {
		this.score = score;
	}
	public Float getRatio() {
		return ratio;
	}
	public void setRatio(Float ratio) {
		this.ratio = ratio;
	}
	public boolean isActive() {
		return active;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	public Date getBorn() {
		return born;
	}
	public void setBorn(Date born) {
		this.born = born;
	}
	public Timestamp getStamp() {
		return stamp;
	}
	public void setStamp(Timestamp stamp) {
		this.stamp = stamp;
	}
}

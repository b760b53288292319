/*
 * Checks that the shared template list loads from the test classpath with the expected names,
 * columns, unique flags and row numbers. It also checks what the main method prints by capturing
 * System.out.
 */
package com.galsavel.excelparser.obj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ExcelParserConfigListObjTest {

	@Test
	public void getInstanceLoadsTheTemplatesFromTheClasspath() throws Exception {
		ExcelParserConfigListObj list = ExcelParserConfigListObj.getInstance();
		assertEquals("1.0", list.getVersion());
		// Four templates are expected: user, byName, broken and sparse.
		assertEquals(4, list.getExcelParserList().size());

		ExcelParserConfigObj user = list.getExcelParserByName("user");
		assertEquals("com.galsavel.excelparser.UserBean", user.getJavaBean());
		assertEquals("com.galsavel.excelparser.RecordingParser", user.getAfterParser());
		assertFalse(user.isParseByExcelColumnName());
		assertEquals(8, user.getExcelColumnList().size());
		assertEquals("age", user.getExcelColumnList().get(1).getJavaBeanProperty());
		assertEquals(1, user.getUniqueColumns().size()); // flagged isUnique
		// assertSame shows the unique list holds the same column objects as the column list.
		assertSame(user.getExcelColumnByName("name"), user.getUniqueColumns().get(0));

		ExcelParserConfigObj byName = list.getExcelParserByName("byName");
		assertTrue(byName.isParseByExcelColumnName());
		assertEquals("name", byName.getUniqueColumns().get(0).getExcelColumnName()); // flagged unique

		ExcelParserConfigObj sparse = list.getExcelParserByName("sparse");
		assertEquals(2, sparse.getHeadRowNum());
		assertEquals(3, sparse.getDataStartRowNum());
	}

	@Test
	public void mainPrintsTheUserTemplate() throws Exception {
		// main prints to System.out, so output goes to a UTF-8 buffer and the finally block
		// restores the stream even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			ExcelParserConfigListObj.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String text = printed.toString("UTF-8");
		// The printed field lines start with name and age as private double, and end with stamp
		// just before the JSON dump of the user template.
		assertTrue(text, text.startsWith("private double name;\nprivate double age;\n"));
		assertTrue(text, text.contains("private double stamp;\n{"));
		assertTrue(text, text.contains("\"name\":\"user\""));
	}
}

/*
 * Exercises ExcelParser end to end: each test builds a small .xls with xls() in a per-test
 * temporary folder, parses it by template name and checks the beans, the hook records in the
 * parameter map or the error message. Templates come from the test ExcelParserConfigList.xml, so
 * the tests rely on it and on UserBean, RecordingParser and UserBeanAfterExcelParser. The only
 * state shared between tests is the constant header row.
 */
package com.galsavel.excelparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.rules.TemporaryFolder;

public class ExcelParserTest {

	/**
	 * Matches the user template's eight columns in order, since a positional parse checks each
	 * header cell against the configured name.
	 */
	private static final Object[] USER_HEAD = {"name", "age", "count", "score", "ratio", "active", "born", "stamp"};

	/**
	 * JUnit makes a fresh folder before each test and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Writes an .xls whose first sheet holds the rows; a null row or cell is left out of the file, and
	 * a string starting with "=" is a formula, saved with its result as Excel does.
	 */
	private File xls(Object[]... rows) throws Exception {
		HSSFWorkbook wb = new HSSFWorkbook();
		Sheet sheet = wb.createSheet();
		for (int r = 0; r < rows.length; r++) {
			// A skipped row has no physical row in the sheet, which the sparse test relies on.
			if (rows[r] == null) {
				continue;
			}
			Row row = sheet.createRow(r);
			for (int c = 0; c < rows[r].length; c++) {
				Object value = rows[r][c];
				// Checked before the plain-string branch because every formula is also a String.
				if (value instanceof String && ((String) value).startsWith("=")) {
					row.createCell(c).setCellFormula(((String) value).substring(1));
				} else if (value instanceof String) {
					row.createCell(c).setCellValue((String) value);
				} else if (value instanceof Number) {
					// Every number is stored as a double, which is why parse2matrix later shows 2
					// as "2.0".
					row.createCell(c).setCellValue(((Number) value).doubleValue());
				} else if (value instanceof Boolean) {
					row.createCell(c).setCellValue((Boolean) value);
				}
			}
		}
		// Runs only after all cells are set, so each formula result is computed against the
		// finished sheet.
		wb.getCreationHelper().createFormulaEvaluator().evaluateAll();
		File file = tmp.newFile();
		FileOutputStream out = new FileOutputStream(file);
		wb.write(out);
		out.close();
		return file;
	}

	private static String messageOf(ThrowingRunnable call) {
		// Fails the test if no exception is thrown; any Exception subtype passes.
		return assertThrows(Exception.class, call).getMessage();
	}

	@Test
	public void unknownTemplateNamesThrowAndKnownOnesIgnoreCase() throws Exception {
		// Lookup ignores case: "BYNAME" finds the template whose name is "byName".
		assertEquals("byName", ExcelParser.getExcelParserByName("BYNAME").getName());
		assertTrue(messageOf(() -> ExcelParser.getExcelParserByName("nosuch")).contains("'nosuch'"));
		// the file does not exist: the name is checked before it is opened
		assertTrue(messageOf(() -> ExcelParser.parse(new File(tmp.getRoot(), "missing.xls"), "nosuch", new HashMap()))
				.contains("'nosuch'"));
	}

	@Test
	public void parseByPositionConvertsEachCellToItsPropertyType() throws Exception {
		// 42401 is the day number the asserts expect as 1 Feb 2016 (month index 1), and 42401.5
		// adds half a day, giving noon; =DATE(2016,2,1) in the third row must give the same date.
		File file = xls(USER_HEAD,
				new Object[] {"Ann", 30, 12, 1.5, 0.25, true, 42401, 42401.5},
				new Object[] {"Bob"},
				new Object[] {"=\"C\"&\"ho\"", "=20+21", null, null, null, null, "=DATE(2016,2,1)"});
		List<UserBean> users = ExcelParser.parse(file, "user", new HashMap());
		assertEquals(3, users.size());
		UserBean ann = users.get(0);
		assertEquals("Ann", ann.getName());
		assertEquals(30, ann.getAge());
		assertEquals(Long.valueOf(12), ann.getCount());
		assertEquals(1.5, ann.getScore(), 0);
		assertEquals(Float.valueOf(0.25f), ann.getRatio());
		assertTrue(ann.isActive());
		assertEquals(new GregorianCalendar(2016, 1, 1).getTime(), ann.getBorn());
		// Compared as milliseconds because Timestamp.equals never matches a plain Date.
		assertEquals(new GregorianCalendar(2016, 1, 1, 12, 0).getTimeInMillis(), ann.getStamp().getTime());
		UserBean bob = users.get(1);
		assertEquals("Bob", bob.getName());
		// 7 is the initial value of UserBean.count.
		assertEquals(Long.valueOf(7), bob.getCount()); // blank cells leave the bean's own values
		assertFalse(bob.isActive());
		assertNull(bob.getBorn());
		UserBean cho = users.get(2); // formula cells give their results
		assertEquals("Cho", cho.getName());
		assertEquals(41, cho.getAge());
		assertEquals(ann.getBorn(), cho.getBorn());
	}

	@Test
	public void parseByColumnNameMatchesHeadersInAnyOrder() throws Exception {
		// The first "age" column holds 1, so a parse that took the first matching header would
		// give age 1 instead of 30.
		File file = xls(new Object[] {"age", "name", "age"}, new Object[] {1, "Ann", 30});
		List<UserBean> users = ExcelParser.parse(file, "byName", new HashMap());
		assertEquals(1, users.size());
		assertEquals("Ann", users.get(0).getName());
		assertEquals(30, users.get(0).getAge()); // the second "age" column, named age_2
	}

	@Test
	public void preValidationListsEveryProblemBeforeAnyRowIsRead() throws Exception {
		Map parameterMap = new HashMap();
		// One message must name both 'phone' and 'nickname', so validation collects every problem
		// instead of stopping at the first.
		String message = messageOf(() -> ExcelParser.parse(xls(new Object[] {"name"}, new Object[] {"Ann"}), "broken", parameterMap));
		assertTrue(message, message.contains("'phone'"));
		assertTrue(message, message.contains("'nickname'"));
		assertTrue(parameterMap.isEmpty());

		// Cloned so the shared header array stays intact for the other tests.
		Object[] swapped = USER_HEAD.clone();
		swapped[0] = "age";
		swapped[1] = "name";
		message = messageOf(() -> ExcelParser.parse(xls(swapped), "user", parameterMap));
		// Each mismatched column is reported with its 1-based position; the empty map shows the
		// user template's before-hook never ran.
		assertTrue(message, message.contains("第1列表头不是'name'"));
		assertTrue(message, message.contains("第2列表头不是'age'"));
		assertTrue(parameterMap.isEmpty());
	}

	@Test
	public void hooksRunAroundTheParseOnTheReturnedList() throws Exception {
		Map parameterMap = new HashMap();
		// The before-hook records the template name, and the after-hook receives the very list
		// that parse returns.
		List users = ExcelParser.parse(xls(USER_HEAD, new Object[] {"Ann"}), "user", parameterMap);
		assertEquals("user", parameterMap.get("before"));
		assertSame(users, parameterMap.get("after"));

		// byName configures no hooks: UserBean's default-named after-parser runs
		users = ExcelParser.parse(xls(new Object[] {"name", "age", "age"}), "byName", parameterMap);
		// The map still holds the earlier keys; only the new entry is checked.
		assertSame(users, parameterMap.get("defaultAfter"));
	}

	@Test
	public void excel2007FilesAreRefused() throws Exception {
		// The file is never created, so the refusal happens before any attempt to read it.
		File file = new File(tmp.getRoot(), "users.xlsx");
		assertTrue(messageOf(() -> ExcelParser.parse(file, "user", new HashMap())).contains("excel2007"));
		assertTrue(messageOf(() -> ExcelParser.parse2matrix(file)).contains("excel2007"));
	}

	@Test
	public void parse2matrixKeepsBlankCellsInPlace() throws Exception {
		List<List<String>> matrix = ExcelParser.parse2matrix(xls(new Object[] {"a", null, 2}));
		// The missing middle cell becomes "" in place, keeping "2.0" in the third column.
		assertEquals(Arrays.asList(Arrays.asList("a", "", "2.0")), matrix);
	}

	@Test
	public void sparseSheetIsReadByRowAndColumnPosition() throws Exception {
		// row 1 empty, a missing header cell, and a data row whose first cells are missing
		File file = xls(null,
				new Object[] {"age", "name", null, "age", "extra"},
				new Object[] {1, "Ann", null, 30, "x"},
				new Object[] {null, "Tom", null, 7});
		// The sparse template's head row 2 and data start 3 count from 1, matching the header at
		// index 1 and the data from index 2.
		List<UserBean> users = ExcelParser.parse(file, "sparse", new HashMap());
		assertEquals(2, users.size());
		assertEquals(30, users.get(0).getAge());
		assertEquals("Tom", users.get(1).getName());
		assertEquals(7, users.get(1).getAge());
		// get(2) is the Tom row at sheet index 3, because the missing first row adds no entry; its
		// missing cells become "" and the list ends at the last present cell.
		assertEquals(Arrays.asList("", "Tom", "", "7.0"), ExcelParser.parse2matrix(file).get(2));
	}
}

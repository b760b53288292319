import com.alibaba.fastjson.JSON;
import com.galsavel.excelparser.ExcelParser;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * The example caller: parses the .xls named by the first argument with the "user" template and
 * prints each bean.
 */
public class UserExample {

	public static void main(String[] args) throws Exception {
		List users = ExcelParser.parse(new File(args[0]), "user", new HashMap());
		for (Object user : users) {
			System.out.println(JSON.toJSONString(user));
		}
	}
}

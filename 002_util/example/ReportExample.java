import com.vellanix.aut.base.util.ReportUtil;
import com.vellanix.aut.base.util.ResourceBundleUtil;

/*
 * Writes one report of three checks. Run it from 002_util after the build (see the README).
 */
public class ReportExample
{
	public static void main(String[] args)
	{
		ReportUtil.reports();
		String file = ResourceBundleUtil.ATU_RESOURCE_FILE.get("Parameter.XMLOutput") + "Report.html";
		ReportUtil.generateHeader(file);
		ReportUtil.generateReports("1", "Open the home page", "/", "Home", "Home", "PASSED", "TC1", file);
		ReportUtil.generateReports("2", "Log in", "user", "Welcome", "Error", "FAILED", "TC2", file);
		ReportUtil.generateReports("3", "Log out", "user", "Bye", "", "SKIPPED", "TC3", file);
		ReportUtil.generateFooter(file);
		System.out.println("Report written to " + file);
	}
}

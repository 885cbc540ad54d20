/*
 * Checks ReportUtil by reading back the files it writes. The @BeforeClass call to reports() sets
 * up the dated Logs folder that every test writes into. generateHeader, generateReports and
 * generateFooter each get a separate file there, and steps reach steps.txt through the ATUReports
 * stub. All tests share the system property atu.reporter.config; the failing-step test changes it
 * and restores it in finally.
 */
package com.vellanix.aut.base.util;

import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertThrows;
import static org.testng.Assert.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/*
 * Runs in target/test-classes, which holds copies of ./src/atu.properties and ./baseproperties/.
 */
public class ReportUtilTest
{
	/**
	 * Computed once at class load, with the day-month-year pattern the dated report folder is
	 * expected to use.
	 */
	private static final String TODAY = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
	private static final String LOGS = "ATU_Reports\\" + TODAY + "\\Logs\\";

	@BeforeClass
	public void pointAtToday()
	{
		// Test order is not fixed, so the Logs folder must exist before any test writes into it.
		ReportUtil.reports();
	}

	@Test
	public void reportsPointsAtTodaysFolder() throws IOException
	{
		ReportUtil.reports();
		Properties props = new Properties();
		// Reads the file on disk rather than the bundle, proving reports() wrote the new values
		// back.
		try (Reader in = new FileReader("./src/atu.properties"))
		{
			props.load(in);
		}
		assertEquals(props.getProperty("atu.reports.dir"), "ATU_Reports\\" + TODAY);
		assertEquals(props.getProperty("Parameter.XMLOutput"), LOGS);
		assertTrue(new File("ATU_Reports\\" + TODAY + "\\Logs").isDirectory());
		assertEquals(ResourceBundleUtil.ATU_RESOURCE_FILE.get("Parameter.XMLOutput"), LOGS);
		assertEquals(System.getProperty("atu.reporter.config"), "./src/atu.properties");
	}

	@Test
	public void generateHeaderWritesTemplateThenHeading() throws IOException
	{
		String file = LOGS + "header.html";
		ReportUtil.generateHeader(file);
		// The logo is there now; a second report of the day must still get its heading.
		ReportUtil.generateHeader(file);
		// Two calls still yield the template and heading exactly once, so the header does not pile
		// up.
		assertEquals(Files.readString(Path.of(file)),
				Files.readString(Path.of("./baseproperties/ReportTemplate.html"))
						+ "<h2><strong><center>Example Automation Reports</center></strong></h2>");
		assertTrue(new File(LOGS + "\\FSS.png").isFile());
	}

	@Test
	public void generateReportsWritesPassedAndFailedRowsOnly() throws IOException
	{
		String file = LOGS + "rows.html";
		Path steps = Path.of("ATU_Reports\\" + TODAY, "steps.txt");
		// Both files are cleared so the row and line counts reflect only this test's three calls.
		Files.deleteIfExists(Path.of(file));
		Files.deleteIfExists(steps);
		// The lowercase status still gives a PASSED line in steps.txt.
		ReportUtil.generateReports("1", "login", "user", "home", "home", "passed", "log1", file);
		ReportUtil.generateReports("2", "logout", "user", "start", "home", "FAILED", "log2", file);
		ReportUtil.generateReports("3", "search", "term", "list", "list", "SKIPPED", "log3", file);
		String rows = Files.readString(Path.of(file));
		// Two rows split into three pieces, the first being the text before any row, so the count
		// is 2.
		assertEquals(rows.split("<tr>").length - 1, 2);
		assertTrue(rows.contains("<td  class=\"tg-yw42\">1</td>"));
		assertTrue(rows.contains("style=background-color:LightSeaGreen;color:white;>passed</td>"));
		assertTrue(rows.contains("style=background-color:maroon;color:white;>FAILED</td>"));
		assertTrue(!rows.contains("SKIPPED"));
		List<String> lines = Files.readAllLines(steps);
		assertEquals(lines.size(), 2);
		assertTrue(lines.get(0).startsWith("PASSED\t"));
		assertTrue(lines.get(1).startsWith("FAILED\t"));
	}

	@Test
	public void generateReportsKeepsTheRowWhenTheStepFails() throws IOException
	{
		String file = LOGS + "failedstep.html";
		Files.deleteIfExists(Path.of(file));
		// The reporter cannot read its settings, so the step call throws after the row is written.
		System.setProperty("atu.reporter.config", "./src/missing.properties");
		try
		{
			assertThrows(UncheckedIOException.class, () -> ReportUtil.generateReports("1", "login",
					"user", "home", "home", "PASSED", "log1", file));
		} finally
		{
			// Restored so later tests get the real settings.
			System.setProperty("atu.reporter.config", "./src/atu.properties");
		}
		// The row is present, so it is written before the step call.
		assertTrue(Files.readString(Path.of(file)).contains("<td  class=\"tg-yw42\">1</td>"));
	}

	@Test
	public void generateFooterClosesTheDocument() throws IOException
	{
		String file = LOGS + "footer.html";
		Files.deleteIfExists(Path.of(file));
		ReportUtil.generateFooter(file);
		String footer = Files.readString(Path.of(file));
		assertTrue(footer.startsWith("</table></section><div id='footer' "));
		assertTrue(footer.endsWith("</div> </div></body></html>"));
	}
}

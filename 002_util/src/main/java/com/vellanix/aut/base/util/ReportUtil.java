/*
 * Builds date-stamped ATU and HTML test reports. reports() rewrites ./src/atu.properties so the
 * ATU output folders sit under a folder named for the current date, creates that folder, copies
 * the new paths into the shared ResourceBundleUtil.ATU_RESOURCE_FILE map and sets
 * atu.reporter.config. generateHeader then starts the HTML file from a template, generateReports
 * appends one table row per step and logs it to ATU, and generateFooter closes the page.
 * generateHeader reads Parameter.XMLOutput from the shared map, so it sees the dated folder only
 * after reports() has run.
 */
package com.vellanix.aut.base.util;

import atu.testng.reports.ATUReports;
import atu.testng.reports.logging.LogAs;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/*
 * This class is used for ATU reports. This framework uses these ATU reporting formats.
 */
public class ReportUtil
{
	public static void reports()
	{

		try
		{
			String time = FileUtil.getDateTime("dd-MM-yyyy");
			FileInputStream in = new FileInputStream("./src/atu.properties");
			// Instantiate a new Properties object
			Properties props = new Properties();
			// Load all the properties from the properties file into the
			// Properties object
			props.load(in);
			// The stream is closed before the same path is opened for output below, because
			// FileOutputStream truncates the file, so every property must already be in memory.
			in.close();
			// Point the report directories at today's folder and write them back
			try (OutputStream out = new FileOutputStream(
					"./src/atu.properties"))
			{
				// For a date string T this gives ATU_Reports\T, and the other keys get
				// ATU_Reports\T\Logs\, using Windows path separators.
				props.setProperty("atu.reports.dir", "ATU_Reports\\" + time);
				props.setProperty("atu.OtherReports.dir", "ATU_Reports\\" + time
						+ "\\Logs\\");
				props.setProperty("Parameter.XMLOutput", "ATU_Reports\\" + time
						+ "\\Logs\\");
				props.setProperty("Parameter.ISOOutput", "ATU_Reports\\" + time
						+ "\\Logs\\");
				props.store(out, null);
			}

			FileUtil.createFolder("ATU_Reports\\" + time + "\\Logs");
			// The map was filled from the atu bundle when ResourceBundleUtil was first loaded, so
			// these puts update the in-memory values that later calls such as generateHeader read.
			ResourceBundleUtil.ATU_RESOURCE_FILE.put("atu.reports.dir",
					"ATU_Reports\\" + time);
			ResourceBundleUtil.ATU_RESOURCE_FILE.put("Parameter.XMLOutput",
					"ATU_Reports\\" + time + "\\Logs\\");
			ResourceBundleUtil.ATU_RESOURCE_FILE.put("Parameter.ISOOutput",
					"ATU_Reports\\" + time + "\\Logs\\");

		} catch (FileNotFoundException e)
		{
			// Failures are only printed, and execution still reaches the system property below.
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		System.setProperty("atu.reporter.config", "./src/atu.properties");

	}

	public static void generateReports(String S_No, String Desc,
			String Input_Det, String Expected, String Actual, String Result,
			String outputFile, String fileName)
	{
		// The writer is opened in append mode, so each call adds one row after whatever
		// generateHeader already wrote.
		try (BufferedWriter bw = new BufferedWriter(new FileWriter(fileName, true)))
		{
			// The ATU step label links to the outputFile log text.
			String stepLabel = "<a href=../../../../../../../../../../../Logs/"
					+ outputFile + ".txt>" + S_No + "</a>";
			// Any Result other than PASSED or FAILED, compared ignoring case, writes no row and
			// adds no ATU step.
			if (Result.equalsIgnoreCase("PASSED"))
			{
				bw.write("<tr><td  class=\"tg-yw42\">" + S_No + "</td>"
						+ "<td class=\"tg-yw42\">" + Desc + "</td>"
						+ "<td class=\"tg-yw42\">" + Input_Det + "</td>"
						+ "<td class=\"tg-yw42\">" + Expected + "</td>"
						+ "<td class=\"tg-yw42\">" + Actual + "</td>"
						+ "<td class=\"tg-yw42\" "
						+ "style=background-color:LightSeaGreen;color:white;>"
						+ Result + "</td>" + "<td class=\"tg-yw42\"><a href="
						+ outputFile + ".txt" + ">LOG</a></td>");
				// The step label links to the outputFile .txt log, while the row's LOG cell links
				// to the same file by a relative name.
				ATUReports.add(stepLabel, Expected, Actual, LogAs.PASSED, null);
				System.out.println("Test case: " + S_No + " is PASSED");
				System.out.println("Expected value: " + Expected
						+ "     Actual value: " + Actual);
			} else if (Result.equalsIgnoreCase("FAILED"))
			{
				bw.write("<tr><td class=\"tg-yw42\">" + S_No + "</td>"
						+ "<td class=\"tg-yw42\">" + Desc + "</td>"
						+ "<td class=\"tg-yw42\">" + Input_Det + "</td>"
						+ "<td class=\"tg-yw42\">" + Expected + "</td>"
						+ "<td class=\"tg-yw42\">" + Actual + "</td>"
						+ "<td class=\"tg-yw42\" "
						+ "style=background-color:maroon;color:white;>"
						+ Result + "</td>"
						+ "<td class=\"tg-yw42\"><a href=" + outputFile
						+ ".txt" + ">LOG</a></td>");
				ATUReports.add(stepLabel, Expected, Actual, LogAs.FAILED, null);
				System.out.println("Test case: " + S_No + " is FAILED");
				System.out.println("Expected value: " + Expected
						+ "     Actual value: " + Actual);
			}
		} catch (IOException e)
		{
			// A write failure is logged and the row is lost, but the caller carries on.
			CommonLogger.errorLog(e);
		}

	}

	public static void generateHeader(String file)
	{
		try
		{
			// This overwrites the target with the template, so it must run before any rows are
			// appended.
			FileUtil.copyFileOverWrite(
					ResourceBundleUtil.XML_RESOURCE_FILE.get("Parameter.XMLResult"), file);

			FileUtil.copyfile(
					"./baseproperties/FSS.png",
					ResourceBundleUtil.ATU_RESOURCE_FILE.get("Parameter.XMLOutput")
							+ "\\FSS.png");

			String HeaderEnable = ResourceBundleUtil.XML_RESOURCE_FILE
					.get("Parameter.HeaderEnable");

			String Header = ResourceBundleUtil.XML_RESOURCE_FILE
					.get("Parameter.ReportHeader");

			// A missing ReportHeader key falls back to a fixed title instead of writing "null".
			if(Header == null)
			{
				Header = "Example Automation Reports";
			}

			// The heading is appended only when HeaderEnable equals Enabled, ignoring case.
			if (HeaderEnable.equalsIgnoreCase("Enabled"))
			{
				try (BufferedWriter bw = new BufferedWriter(new FileWriter(file, true)))
				{
					bw.write("<h2><strong><center>" + Header
							+ "</center></strong></h2>");
				}
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public static void generateFooter(String file)
	{
		try (BufferedWriter bw = new BufferedWriter(new FileWriter(file, true)))
		{
			// This closes the table and section, then ends the document, so it should be the last
			// write to the file.
			bw.write("</table></section><div id='footer' "
					+ "style=\" position: fixed; bottom:0;background-color:#29d;length:80%;\">"
					+ "<div>&copy; Copyright 2017 "
					+ "Example Testing Company   All Rights Reserved.</div>&nbsp;&nbsp;"
					+ "Best Viewed in &nbsp;<a href='http://www.mozilla.org/en-US/firefox/new/'>"
					+ "Firefox</a> &nbsp;"
					+ "<a href='http://www.google.com/chrome/'>Chrome</a>&nbsp; &nbsp;"
					+ "Reports by: &nbsp;<a href='http://www.reports.example'>"
					+ "Example Automation Team</a> </div> </div></body></html>");
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}

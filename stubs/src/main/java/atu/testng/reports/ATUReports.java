package atu.testng.reports;

import atu.testng.reports.logging.LogAs;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Properties;

/*
 * Stand-in for the ATU reporter: it records each step as one line of steps.txt in the folder
 * that atu.reports.dir names in the file that the system property atu.reporter.config names.
 */
public class ATUReports
{
	public static void add(String step, String expected, String actual,
			LogAs logAs, Object screen)
	{
		try
		{
			String dir = ".";
			String config = System.getProperty("atu.reporter.config");
			if (config != null)
			{
				Properties props = new Properties();
				try (Reader in = new FileReader(config))
				{
					props.load(in);
				}
				dir = props.getProperty("atu.reports.dir", dir);
			}
			new File(dir).mkdirs();
			try (Writer out = new FileWriter(new File(dir, "steps.txt"), true))
			{
				out.write(logAs + "\t" + step + "\t" + expected + "\t" + actual
						+ System.lineSeparator());
			}
		} catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}

package com.vellanix.aut.base.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;

/*
 * File and date helpers for the reports. Paths are taken as given.
 */
public class FileUtil
{
	public static String getDateTime(String pattern)
	{
		return new SimpleDateFormat(pattern).format(new Date());
	}

	public static void createFolder(String path)
	{
		new File(path).mkdirs();
	}

	public static void copyFileOverWrite(String from, String to) throws IOException
	{
		Files.copy(Paths.get(from), Paths.get(to), StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * Leaves an existing target as it is.
	 */
	public static void copyfile(String from, String to) throws IOException
	{
		if (!new File(to).exists())
		{
			Files.copy(Paths.get(from), Paths.get(to));
		}
	}
}

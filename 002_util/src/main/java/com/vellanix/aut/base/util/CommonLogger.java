package com.vellanix.aut.base.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/*
 * Logs the errors that the report methods catch.
 */
public class CommonLogger
{
	private static final Logger LOGGER = Logger.getLogger(CommonLogger.class.getName());

	public static void errorLog(Exception e)
	{
		LOGGER.log(Level.SEVERE, e.getMessage(), e);
	}
}

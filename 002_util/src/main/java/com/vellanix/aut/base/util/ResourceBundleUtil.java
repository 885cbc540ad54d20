package com.vellanix.aut.base.util;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

/*
 * This class is customized for getting values from configuration file
 */
public class ResourceBundleUtil
{
	public static Map<String, String> XML_RESOURCE_FILE = null;
	public static Map<String, String> ATU_RESOURCE_FILE = null;

	/**
	 * Both maps load once at class initialisation, and each stays null if its bundle cannot be
	 * found.
	 */
	static
	{
		getATUMap();
		getXMLMap();
	}

	private static void getATUMap()
	{
		ATU_RESOURCE_FILE = getValuesFromResourceBundle(getResourceBundle("atu"));
	}

	private static void getXMLMap()
	{
		XML_RESOURCE_FILE = getValuesFromResourceBundle(getResourceBundle("xmlparam"));
	}

	/**
	 * Get the {@link ResourceBundle} for the specified resource bundle file
	 * 
	 * @param fileName
	 *            - The resource bundle file
	 * @return - A {@link ResourceBundle}, or null if it cannot be loaded
	 */
	private static ResourceBundle getResourceBundle(String fileName)
	{
		// A missing bundle is reported and gives null rather than throwing, so class
		// initialisation still completes.
		ResourceBundle resourceBundle = null;
		try
		{
			resourceBundle = ResourceBundle.getBundle(fileName);
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return resourceBundle;
	}

	/**
	 * Get all the key values from the specified {@link ResourceBundle}
	 * 
	 * @param resourceBundle
	 *            - The {@link ResourceBundle}
	 * @return - A {@link Map} containing the values for the specified
	 *         {@code resourceBundle}
	 */
	private static Map<String, String> getValuesFromResourceBundle(
			ResourceBundle resourceBundle)
	{
		Map<String, String> map = null;
		try
		{
			if (resourceBundle != null)
			{
				Enumeration<String> keys = resourceBundle.getKeys();
				// This is a mutable HashMap, so callers such as ReportUtil can replace entries at
				// run time.
				map = new HashMap<String, String>();
				while (keys.hasMoreElements())
				{
					String key = keys.nextElement();

					map.put(key, resourceBundle.getString(key));

				}
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return map;
	}
}

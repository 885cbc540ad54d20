package atu.testng.reports.logging;

/*
 * Stand-in for the ATU reporter's step status, with the values that ReportUtil uses.
 */
public enum LogAs
{
	PASSED, FAILED
}

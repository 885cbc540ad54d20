/*
 * Pairs a list of TestNG test results with an Integer status, as a mutable holder filled through
 * the constructor or the setters.
 */
package com.vellanix.aut.base.atu;

import java.util.List;

import org.testng.ITestResult;

class Mylist {

    public List<ITestResult> getTestresult() {
        return testresult;
    }

    public void setTestresult(List<ITestResult> testresult) {
        this.testresult = testresult;
    }

    private List<ITestResult> testresult;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Stays null after the no-argument constructor, so unboxing getStatus into an int would throw.
     */
    private Integer status;

    public Mylist() {
    }

    /**
     * Stores the given list reference as is, so later changes to that list show here.
     */
    public Mylist(List<ITestResult> testresult, Integer status) {
        this.testresult = testresult;
        this.status = status;
    }
}

/*
 * Holds no fields, so Gson writes any instance as {}.
 */
package com.solrivia.models;

public class SalarySlipRequestDetails {

}

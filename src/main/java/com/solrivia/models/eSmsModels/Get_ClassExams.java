package com.solrivia.models.eSmsModels;

/**
 * An entry of the class lists' "classExams" key; no screen reads its fields.
 */
public class Get_ClassExams {
}

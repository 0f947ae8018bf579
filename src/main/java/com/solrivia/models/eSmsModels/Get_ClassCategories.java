package com.solrivia.models.eSmsModels;

/**
 * An entry of the class lists' "classCategories" key; no screen reads its fields.
 */
public class Get_ClassCategories {
}

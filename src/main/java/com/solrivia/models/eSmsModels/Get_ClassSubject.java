package com.solrivia.models.eSmsModels;

/**
 * An entry of the class lists' "classSubject" key; no screen reads its fields.
 */
public class Get_ClassSubject {
}

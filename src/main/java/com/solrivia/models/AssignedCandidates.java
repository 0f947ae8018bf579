package com.solrivia.models;

/**
 * An entry of the dashboard's "AssignedCandidates" list; no screen reads its fields.
 */
public class AssignedCandidates {
}

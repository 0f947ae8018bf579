package com.solrivia.models.eSmsModels;

/**
 * Response of Transport/GetVehicleRoutesWithSpots: the same shape as GetRoute's (status, message, and
 * data the routes, each with its spots).
 */
public class eSms_GetVehicleRoutesWithSpots extends GetRoute {
}

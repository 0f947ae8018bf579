/*
 * Answers school requests by switching on the first two path segments and reading any further
 * segments as ids, where a missing segment counts as "0" and several filters treat "0" as any. A
 * POST body that is a JSON object supplies the query fields. Paths with fewer than two segments,
 * or that match no case, get null. Every read and write goes through StubServer's shared tables
 * via rows, first and insert, so attendance and logs posted here appear in later answers. Marking
 * attendance updates the row for that student and day in place, or inserts one if none exists.
 * Class marks store types 1-4, while vehicle marks store types 1-2 as arrivals and 3-4 as
 * departures.
 */
package com.solrivia.stub;

/*
 * Stand-in for the school server behind eSmsApi/ESmsAPIService: every path (GET with path
 * parameters, POST bodies), answered from StubServer's state. Wire names are those of the app's
 * eSms models.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.solrivia.stub.StubServer.*;

final class SchoolApi {

    /** Class attendance types 1-4; vehicle types 1-2 are arrivals, 3-4 departures. */
    private static final String[] CLASS_STATUS = {"", "Present", "Absent", "On Leave", "Late"};

    private final StubServer srv;

    SchoolApi(StubServer srv) {
        this.srv = srv;
    }

    JsonElement handle(String[] seg, JsonElement body) {
        if (seg.length < 2) return null;
        JsonObject q = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        switch (seg[0] + "/" + seg[1]) {
            case "Common/GetSchoolByCompanyID": {
                JsonObject school = srv.first("schools", "CompanyID", arg(seg, 2));
                return school == null ? reply(true, "No school is registered for this company", 200, null)
                        : reply(true, s(school, "name"), 200, copy(school, "id", "name", "dateCreated"));
            }
            case "Common/GetSchoolBranches":
                return reply(true, "Branches", 200, where("branches", "schoolID", arg(seg, 2)));
            case "Academic/GetClasses":
                return reply(true, "Classes", 200, classes(arg(seg, 2), "0"));
            case "Academic/GetClassDetails":
                return reply(true, "Class details", 200, classes(arg(seg, 2), arg(seg, 3)));
            case "Attendance/GetStudentAttendanceByClass":
                return classStudents(q);
            case "Attendance/LoadStudentsForVehicleAtt":
                return vehicleStudents(q);
            case "Attendance/AddStudentAttendance":
                return markStudents(q, false);
            case "Attendance/AddVehicleStudentAttendance":
                return markStudents(q, true);
            case "Attendance/GetAttendanceTotalsByBranch":
                return totals(q);
            case "Transport/GetVehicles":
                return reply(true, "Vehicles", 200, vehicles(arg(seg, 2), arg(seg, 3), false));
            case "Transport/GetVehiclesWithRoutes":
                return reply(true, "Vehicles", 200, vehicles(arg(seg, 2), arg(seg, 3), true));
            case "Transport/GetRoutes":
                return reply(true, "Routes", 200, routes(arg(seg, 2), arg(seg, 3), "0", false));
            case "Transport/GetVehicleRoutesWithSpots":
                return reply(true, "Routes", 200, routes("0", arg(seg, 3), arg(seg, 2), true));
            case "Transport/GetSpotsForAttendance":
                return reply(true, "Spots", 200, spots(arg(seg, 2)));
            case "Transport/RegisterVehicleLogs":
                return register(q, "vehicleLogs", "vehicleID", "Vehicle log registered successfully");
            case "Transport/RegisterFuelLogs":
                return register(q, "fuelLogs", "VehicleID", "Fuel log registered successfully");
            case "Transport/GetVehicleLog":
                return logs(seg, "vehicleLogs", "vehicleID", "date");
            case "Transport/GetVehicleFuelLogs":
                return logs(seg, "fuelLogs", "VehicleID", "LogDate");
            default:
                return null;
        }
    }

    private static String arg(String[] seg, int k) {
        return seg.length > k ? seg[k].trim() : "0";
    }

    private JsonArray where(String table, String key, String value) {
        JsonArray a = new JsonArray();
        for (JsonObject o : srv.rows(table)) if (value.equals("0") || s(o, key).equals(value)) a.add(o);
        return a;
    }

    private JsonObject classes(String branchId, String classId) {
        JsonArray classes = new JsonArray(), sections = new JsonArray();
        for (JsonObject c : srv.rows("classes")) {
            if (!s(c, "branchID").equals(branchId) || !(classId.equals("0") || s(c, "id").equals(classId))) continue;
            classes.add(c);
            sections.addAll(where("sections", "classID", s(c, "id")));
        }
        return obj("classes", classes, "classSections", sections);
    }

    private static int branch(JsonObject q) {
        return i(q, "branchID") != 0 ? i(q, "branchID") : i(q, "BranchID");
    }

    private static String day(JsonObject q, String key) {
        LocalDate d = date(s(q, key));
        return (d == null ? LocalDate.now() : d).toString();
    }

    private JsonObject mark(String table, String studentId, String day) {
        for (JsonObject m : srv.rows(table)) if (s(m, "studentID").equals(studentId) && s(m, "date").equals(day)) return m;
        return null;
    }

    private JsonObject student(JsonObject st) {
        JsonObject r = copy(st, "id", "name", "registrationNo", "rollNo", "image");
        r.addProperty("studentID", i(st, "id"));
        r.addProperty("studentName", s(st, "name") + " (" + s(st, "rollNo") + ")");
        return r;
    }

    private JsonObject classStudents(JsonObject q) {
        String day = day(q, "StartDate");
        int type = i(q, "AttendanceTypeID");
        JsonArray list = new JsonArray();
        for (JsonObject st : srv.rows("students")) {
            if (i(st, "branchID") != branch(q) || i(st, "classID") != i(q, "classID")) continue;
            if (i(q, "classSectionID") != 0 && i(st, "classSectionID") != i(q, "classSectionID")) continue;
            if (i(q, "StudentID") != 0 && i(st, "id") != i(q, "StudentID")) continue;
            JsonObject m = mark("studentAttendance", s(st, "id"), day);
            int t = m == null ? 0 : i(m, "attendanceTypeID");
            if (type != 0 && t != type) continue;
            JsonObject r = student(st);
            r.addProperty("attendanceTypeID", t);
            r.addProperty("attendanceStatus", CLASS_STATUS[t]);
            list.add(r);
        }
        return reply(true, list.size() + " students", 200, list);
    }

    private JsonObject vehicleStudents(JsonObject q) {
        String day = day(q, "StartDate");
        int type = i(q, "AttendanceTypeID");
        JsonArray list = new JsonArray();
        for (JsonObject st : srv.rows("students")) {
            if (i(st, "branchID") != branch(q) || i(st, "routeID") == 0) continue;
            if (i(q, "RouteID") != 0 && i(st, "routeID") != i(q, "RouteID")) continue;
            if (i(q, "SpotID") != 0 && i(st, "spotID") != i(q, "SpotID")) continue;
            JsonObject route = srv.first("routes", "id", s(st, "routeID"));
            if (i(q, "VehicleID") != 0 && i(route, "vehicleID") != i(q, "VehicleID")) continue;
            JsonObject m = mark("vehicleAttendance", s(st, "id"), day);
            int arrived = m == null ? 0 : i(m, "arrivedID"), departed = m == null ? 0 : i(m, "departureID");
            if (type != 0 && arrived != type && departed != type) continue;
            JsonObject r = student(st);
            r.addProperty("attendanceStatusArrivedID", arrived);
            r.addProperty("attendanceStatusDepartureID", departed);
            list.add(r);
        }
        return reply(true, list.size() + " students", 200, list);
    }

    private JsonObject markStudents(JsonObject q, boolean vehicle) {
        int type = i(q, "attendanceTypeID");
        LocalDate d = date(s(q, "attendanceDate"));
        if (type < 1 || type > 4) return reply(false, "Select the attendance type", 400, null);
        if (d == null) return reply(false, "Invalid attendance date", 400, null);
        List<JsonObject> students = new ArrayList<>();
        for (String id : s(q, "studentIDs").split(",")) {
            JsonObject st = srv.first("students", "id", id.trim());
            if (st == null) return reply(false, "Unknown student " + id.trim(), 404, null);
            students.add(st);
        }
        String table = vehicle ? "vehicleAttendance" : "studentAttendance";
        for (JsonObject st : students) {
            JsonObject m = mark(table, s(st, "id"), d.toString());
            if (m == null) {
                m = obj("studentID", s(st, "id"), "date", d.toString());
                srv.insert(table, "id", m);
            }
            m.addProperty(vehicle ? (type <= 2 ? "arrivedID" : "departureID") : "attendanceTypeID", type);
            m.addProperty("remarks", s(q, "remarks"));
            m.addProperty("markedBy", s(q, "attendanceMarkedByU_ID"));
        }
        return reply(true, "Attendance marked for " + students.size() + " student(s)", 200, String.valueOf(students.size()));
    }

    private JsonObject totals(JsonObject q) {
        String day = day(q, "date");
        int[] counts = new int[5];
        for (JsonObject st : srv.rows("students")) {
            JsonObject m = i(st, "branchID") == branch(q) ? mark("studentAttendance", s(st, "id"), day) : null;
            if (m != null) counts[i(m, "attendanceTypeID")]++;
        }
        return reply(true, "Totals of " + day, 200, obj("present", String.valueOf(counts[1]), "absent", String.valueOf(counts[2]),
                "onLeave", String.valueOf(counts[3]), "late", String.valueOf(counts[4])));
    }

    private JsonArray vehicles(String vehicleId, String branchId, boolean withRoutes) {
        JsonArray list = new JsonArray();
        for (JsonObject v : srv.rows("vehicles")) {
            if (!s(v, "branchID").equals(branchId) || !(vehicleId.equals("0") || s(v, "id").equals(vehicleId))) continue;
            JsonArray routes = routes(s(v, "id"), branchId, "0", withRoutes);
            if (withRoutes && routes.size() == 0) continue;
            JsonObject r = v.deepCopy();
            r.add("vehicleRoutes", routes);
            r.addProperty("isRouteAssigned", routes.size() > 0);
            int riders = 0;
            for (JsonObject st : srv.rows("students")) for (JsonElement rt : routes) if (s(rt.getAsJsonObject(), "id").equals(s(st, "routeID"))) riders++;
            r.addProperty("numOfStudents", riders);
            list.add(r);
        }
        return list;
    }

    private JsonArray routes(String vehicleId, String branchId, String routeId, boolean withSpots) {
        JsonArray list = new JsonArray();
        for (JsonObject r : srv.rows("routes")) {
            if (!s(r, "branchID").equals(branchId) || !(vehicleId.equals("0") || s(r, "vehicleID").equals(vehicleId))) continue;
            if (!routeId.equals("0") && !s(r, "id").equals(routeId)) continue;
            JsonObject o = copy(r, "id", "routeName");
            if (withSpots) o.add("vehicleRouteSpots", spots(s(r, "id")));
            list.add(o);
        }
        return list;
    }

    private JsonArray spots(String routeId) {
        JsonArray list = new JsonArray();
        for (JsonObject p : srv.rows("spots")) if (s(p, "routeID").equals(routeId)) list.add(copy(p, "id", "spotName"));
        return list;
    }

    private JsonObject register(JsonObject q, String table, String vehicleKey, String message) {
        JsonObject v = srv.first("vehicles", "id", s(q, vehicleKey));
        if (v == null) return reply(false, "Select a vehicle", 400, null);
        JsonObject log = q.deepCopy();
        log.remove("id");
        log.addProperty("dateCreated", iso(LocalDateTime.now()));
        if (table.equals("fuelLogs")) {
            if (d(q, "volume") <= 0) return reply(false, "Enter the fuel volume", 400, null);
            if (s(q, "totalPrice").isEmpty()) log.addProperty("totalPrice", String.valueOf(d(q, "volume") * d(q, "unitPrice")));
            LocalDate on = date(s(q, "LogDate"));
            if (on != null) log.addProperty("LogDate", on.toString());
        } else {
            LocalDate on = date(s(q, "date"));
            if (on != null) log.addProperty("date", on.toString());
        }
        srv.insert(table, "id", log);
        return reply(true, message, 200, null);
    }

    /** Logs of the branch's vehicles, newest first, optionally one log or one date, rows RowFrom..RowTo. */
    private JsonObject logs(String[] seg, String table, String vehicleKey, String dateKey) {
        String logId = arg(seg, 2), branchId = arg(seg, 3);
        LocalDate on = date(arg(seg, 4));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : srv.rows(table)) {
            JsonObject v = srv.first("vehicles", "id", s(l, vehicleKey));
            if (v == null || !s(v, "branchID").equals(branchId)) continue;
            if (!logId.equals("0") && !s(l, "id").equals(logId)) continue;
            if (on != null && !on.equals(date(s(l, dateKey)))) continue;
            JsonObject r = l.deepCopy();
            r.addProperty("number", s(v, "number"));
            r.addProperty("model", s(v, "model"));
            if (table.equals("fuelLogs")) r.addProperty("logDate", s(l, "LogDate"));
            else {
                r.addProperty("routeName", s(srv.first("routes", "id", s(l, "routeID")), "routeName"));
                r.addProperty("spotName", s(srv.first("spots", "id", s(l, "spotID")), "spotName"));
            }
            list.add(r);
        }
        list.sort(Comparator.comparing((JsonObject l) -> i(l, "id")).reversed());
        List<JsonObject> rows = HrApi.page(list, num(arg(seg, 5)), num(arg(seg, 6)));
        return reply(true, list.size() + " logs", 200, obj("logs", array(rows), "logsCount", list.size()));
    }
}

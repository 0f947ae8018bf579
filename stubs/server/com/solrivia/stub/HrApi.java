package com.solrivia.stub;

/*
 * Stand-in for the HR server behind api/APIService: every @POST path, answered from StubServer's
 * state. The caller is known by the apiKey/authorizationCode headers (requestToken for Login and
 * AcknowledgeAlerts). Wire names are those of the app's models.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static com.solrivia.stub.StubServer.*;

final class HrApi {

    private static final String CHECK_IN = "Check In", CHECK_OUT = "Check Out", BREAK_IN = "Break In", BREAK_OUT = "Break Out";
    private static final String[] STATUS = {"", "Pending", "Approved", "Rejected"};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    /** Loan start and installment dates, as the loan spinner and schedule read them. */
    private static final DateTimeFormatter MDY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);

    private final StubServer srv;

    HrApi(StubServer srv) {
        this.srv = srv;
    }

    JsonElement handle(String path, Map<String, String> headers, JsonElement body) {
        JsonObject q = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        switch (path) {
            case "ValidateCompany":
                return validateCompany(q);
            case "Authorize":
                return authorize(headers.get("authorizationcode"), q);
            case "ChangeRequest":
                return changeRequest(headers.get("authorizationcode"));
            case "Login":
                return login(headers.get("requesttoken"), q);
            case "AcknowledgeAlerts":
                return acknowledgeAlerts(srv.first("employees", "RequestToken", headers.get("requesttoken")), q);
            default:
        }
        JsonObject me = srv.first("employees", "AuthorizationCode", headers.get("authorizationcode"));
        if (me == null || s(me, "RequestToken").isEmpty() || !s(company(), "APIKey").equals(headers.get("apikey"))) {
            return reply(false, "Unauthorized request", 401, null);
        }
        switch (path) {
            case "DashBoard": return dashBoard(me, q);
            case "Menu": return reply(true, "Menu", 200, role(me).get("Menu"));
            case "RecentActivities": return recentActivities(me, q);
            case "RequestLeave": return requestLeave(me, q);
            case "RequestOverTime": return request(me, q, "132", "Overtime request has been sent successfully", true);
            case "RequestAdvanceSalary": return requestAdvanceSalary(me, q);
            case "RequestExpenseClaim": return request(me, q, "136", "Expense claim has been sent successfully", false);
            case "RequestAttendance": return request(me, q, "134", "Attendance request has been sent successfully", false);
            case "RequestLoan": return request(me, q, "137", "Loan request has been sent successfully", false);
            case "RequestTravel": return request(me, q, "139", "Travel request has been sent successfully", false);
            case "RequestResignation": return request(me, q, "138", "Resignation request has been sent successfully", false);
            case "RequestCard": return request(me, q, "135", "Card request has been sent successfully", false);
            case "ListRequest": return listRequest(me, q);
            case "ApproveRequest": return decide(me, q, 2);
            case "RejectRequest": return decide(me, q, 3);
            case "MonthlyAttendence": return monthly(q);
            case "MarkAttendance": return mark(me, q, "Online");
            case "MarkAutoAttendance": return mark(me, q, "Auto");
            case "MarkOfflineAttendance": return markOffline(me, body);
            case "TodayAttendence": return todayAttendance(q);
            case "AddClientSideLocation": return addLocations(me, List.of(q));
            case "AddClientSideLocationInBulk": return addLocations(me, objects(body));
            case "LocationsEmployeeWise": return locationsEmployeeWise(q);
            case "GetMarkLocationRecordsEmployeeWise": return markedLocations(q);
            case "ClientSideEmployeeList": return clientSideEmployees(me, q);
            case "Alerts": return reply(true, "Alerts", 200, alerts(me, false));
            case "GetRWFAnnouncements": return announcements(q);
            case "Profile": return profile(q);
            case "EmployeeList": return employeeList(me, q);
            case "TotalEmployeeList": return reply(true, "Employees", 200, array(atLocation(visible(me), q).stream().map(this::basic).toList()));
            case "Top5Employees": return top5(me);
            case "LeaveTypeByEmployeeID": return reply(true, "Leave types", 200, srv.table("leaveTypes"));
            case "ExpenseType": return reply(true, "Expense types", 200, srv.table("expenseTypes"));
            case "Loans": return loans(q);
            case "LoanDetail": return loanDetail(q);
            case "RequestSalarySlip": return salarySlips(q);
            case "SalarySlipDetail": return salarySlipDetail(q);
            case "CompanyPolicies": return policies(q);
            case "OrganizationChart": return organizationChart();
            case "GetEmployeeAttendanceCheckPoints": return reply(true, "Check points", 200, checkPoint(me));
            case "UpdateOnlineDeviceLog": return deviceLog(me, q);
            default: return null;
        }
    }

    // ---- company, device, login ----

    private JsonObject company() {
        return srv.db.getAsJsonObject("company");
    }

    private JsonObject validateCompany(JsonObject q) {
        if (!s(company(), "CompanyIdentity").equalsIgnoreCase(s(q, "CompanyIdentity").trim())) {
            return reply(false, "Invalid Company ID", 404, null);
        }
        return reply(true, "Company verified: " + s(company(), "Name"), 200, srv.baseUrl() + "api/");
    }

    private JsonObject authorize(String code, JsonObject q) {
        JsonObject e = srv.first("employees", "AuthorizationCode", code);
        if (e == null || !b(e, "IsActive")) return reply(false, "Invalid Authorization Code", 404, null);
        String device = s(q, "DeviceID");
        if (!s(e, "DeviceID").isEmpty() && !s(e, "DeviceID").equalsIgnoreCase(device)) {
            return reply(false, "This authorization code is already registered on another device", 808, null);
        }
        e.addProperty("DeviceID", device);
        e.addProperty("FcmID", s(q, "FcmID"));
        e.addProperty("RequestToken", UUID.randomUUID().toString());
        return reply(true, "Device authorized successfully", 200, obj("CompanyID", s(company(), "CompanyID"),
                "EmployeeID", s(e, "EmployeeID"), "UserName", s(e, "UserName"), "CompanyImage", s(company(), "CompanyImage"),
                "ChangeUser", s(e, "ChangeUser"), "APIKey", s(company(), "APIKey"), "EmployImage", s(e, "ImageUrl"),
                "RequestToken", s(e, "RequestToken")));
    }

    private JsonObject changeRequest(String code) {
        JsonObject e = srv.first("employees", "AuthorizationCode", code);
        if (e == null) return reply(false, "Invalid Authorization Code", 404, null);
        for (JsonObject c : srv.rows("changeRequests")) {
            if (s(c, "EmployeeID").equals(s(e, "EmployeeID")) && i(c, "StatusID") == 1) {
                return reply(false, "A change request is already pending with HR", 409, null);
            }
        }
        srv.insert("changeRequests", "ID", obj("EmployeeID", s(e, "EmployeeID"), "StatusID", 1, "DateCreated", iso(LocalDateTime.now())));
        activity(e, "Device change", s(e, "Name") + " asked to move the login to a new device");
        return reply(true, "Change request has been sent to HR", 200, null);
    }

    private JsonObject login(String token, JsonObject q) {
        JsonObject e = srv.first("employees", "RequestToken", token);
        if (e == null || s(e, "RequestToken").isEmpty()) return reply(false, "Employee Not Authenticated.", 401, null);
        if (!s(e, "UserName").equalsIgnoreCase(s(q, "UserName").trim()) || !s(e, "Password").equals(s(q, "Password"))) {
            return reply(false, "Invalid username or password", 401, null);
        }
        JsonObject r = role(e);
        JsonObject d = copy(e, "EmployeeID", "UserName", "Password", "UserInfoID", "Name", "JobTitle", "LocationID", "SeriesID",
                "IsAndroidAllowed", "IsActive", "IsHR", "Modules");
        d.addProperty("ID", s(e, "UserInfoID"));
        d.addProperty("CompanyID", s(company(), "CompanyID"));
        d.addProperty("RoleID", s(r, "RoleID"));
        d.addProperty("Role", s(r, "Role"));
        d.addProperty("UserType", s(r, "UserType"));
        d.addProperty("UserTypeID", s(r, "UserTypeID"));
        d.addProperty("EmployeeIDPerRole", s(e, "EmployeeID"));
        d.addProperty("UserIDPerRole", s(e, "UserInfoID"));
        d.addProperty("StartTime", s(e, "ShiftStart"));
        d.addProperty("WorkingHours", s(e, "ShiftHours"));
        d.addProperty("ImageUrl", s(e, "ImageUrl"));
        d.addProperty("APIKey", s(company(), "APIKey"));
        d.addProperty("CompanyEmail", s(company(), "CompanyEmail"));
        d.addProperty("CompanyAutoEmail", s(company(), "CompanyAutoEmail"));
        d.addProperty("IsAndroidAllowed", String.valueOf(b(e, "IsAndroidAllowed")));
        return reply(true, "Login successful", 200, d);
    }

    private JsonObject role(JsonObject e) {
        JsonObject r = srv.first("roles", "RoleID", s(e, "RoleID"));
        return r == null ? new JsonObject() : r;
    }

    private boolean admin(JsonObject e) {
        return b(role(e), "IsAdmin");
    }

    private JsonObject employee(String id) {
        return srv.first("employees", "EmployeeID", id);
    }

    /** Employees the caller may see: everyone for an admin, else the caller and direct reports. */
    private List<JsonObject> visible(JsonObject me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : srv.rows("employees")) {
            if (!b(e, "IsActive")) continue;
            if (admin(me) || e == me || s(e, "BossEmployeeID").equals(s(me, "EmployeeID"))) list.add(e);
        }
        return list;
    }

    /** The employees of the body's LocationID, when it names one. */
    private List<JsonObject> atLocation(List<JsonObject> list, JsonObject q) {
        list.removeIf(e -> !s(q, "LocationID").isEmpty() && !s(e, "LocationID").equals(s(q, "LocationID")));
        return list;
    }

    private JsonObject basic(JsonObject e) {
        JsonObject d = copy(e, "EmployeeID", "Name", "UserName", "JobTitle", "LocationID");
        d.addProperty("Title", s(e, "JobTitle"));
        d.addProperty("ImageUrl", s(e, "ImageUrl"));
        return d;
    }

    // ---- attendance ----

    /** One employee's day, replayed from the marks: first check-in, last check-out, breaks. */
    private final class Day {
        LocalDateTime checkIn, checkOut, since;
        boolean in, onBreak;
        long breakSeconds;
        List<JsonObject> marks = new ArrayList<>();

        Day(String employeeId, LocalDate date, LocalDateTime until) {
            LocalDateTime breakStart = null;
            for (JsonObject m : marks(employeeId, date)) {
                LocalDateTime t = dateTime(s(m, "CheckTime"));
                if (until != null && t.isAfter(until)) break;
                marks.add(m);
                switch (s(m, "CheckType")) {
                    case CHECK_IN:
                        if (checkIn == null) checkIn = t;
                        in = true;
                        since = t;
                        checkOut = null;
                        break;
                    case BREAK_IN:
                        onBreak = true;
                        breakStart = t;
                        break;
                    case BREAK_OUT:
                        onBreak = false;
                        if (breakStart != null) breakSeconds += Duration.between(breakStart, t).getSeconds();
                        break;
                    default:
                        in = false;
                        checkOut = t;
                }
            }
        }

        long totalSeconds() {
            if (checkIn == null) return 0;
            return Math.max(0, Duration.between(checkIn, checkOut != null ? checkOut : LocalDateTime.now()).getSeconds());
        }
    }

    /** Mondays to Fridays that are no holiday. */
    private boolean working(LocalDate d) {
        return d.getDayOfWeek().getValue() < 6 && holiday(d) == null;
    }

    /**
     * The seed's past days become marks: each row names a month (0 this month, -1 the previous one), its
     * working days (1 the first, -1 the last) and the day's times; days from today on are left out.
     */
    void pastDays() {
        for (JsonElement x : srv.db.remove("pastDays").getAsJsonArray()) {
            JsonObject p = x.getAsJsonObject();
            LocalDate first = LocalDate.now().withDayOfMonth(1).plusMonths(i(p, "Month"));
            List<LocalDate> work = new ArrayList<>();
            for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) if (working(d)) work.add(d);
            for (JsonElement k : p.getAsJsonArray("WorkDays")) {
                LocalDate day = work.get(k.getAsInt() > 0 ? k.getAsInt() - 1 : work.size() + k.getAsInt());
                if (!day.isBefore(LocalDate.now())) continue;
                for (String type : new String[]{CHECK_IN, BREAK_IN, BREAK_OUT, CHECK_OUT}) {
                    srv.insert("marks", "ID", obj("EmployeeID", s(p, "EmployeeID"), "CheckType", type,
                            "CheckTime", iso(day.atTime(LocalTime.parse(s(p, type.replace(" ", ""))))), "Source", "Online"));
                }
            }
        }
    }

    private List<JsonObject> marks(String employeeId, LocalDate date) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : srv.rows("marks")) {
            if (!s(m, "EmployeeID").equals(employeeId)) continue;
            LocalDateTime t = dateTime(s(m, "CheckTime"));
            if (t != null && (date == null || t.toLocalDate().equals(date))) list.add(m);
        }
        list.sort(Comparator.comparing(m -> dateTime(s(m, "CheckTime"))));
        return list;
    }

    static String checkType(String raw) {
        String t = raw == null ? "" : raw.trim();
        switch (t) {
            case "I": return CHECK_IN;
            case "O": return CHECK_OUT;
            case "i": return BREAK_IN;
            case "o": return BREAK_OUT;
            default:
        }
        switch (t.toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "")) {
            case "checkin": return CHECK_IN;
            case "checkout": return CHECK_OUT;
            case "breakin": return BREAK_IN;
            case "breakout": return BREAK_OUT;
            default: return null;
        }
    }

    /** Records one mark if it follows from the day so far; returns the refusal otherwise. */
    private String record(JsonObject me, JsonObject q, String source) {
        String type = checkType(s(q, "CheckType"));
        if (type == null) return "Unknown check type";
        String id = s(q, "EmployeeID").isEmpty() ? s(me, "EmployeeID") : s(q, "EmployeeID");
        if (employee(id) == null) return "Employee not found";
        LocalDateTime t = dateTime(s(q, "CheckTime"));
        if (t == null) t = LocalDateTime.now();
        Day day = new Day(id, t.toLocalDate(), t);
        if (day.marks.size() < marks(id, t.toLocalDate()).size()) return "Attendance is already marked after this time";
        String refusal = null;
        switch (type) {
            case CHECK_IN: if (day.in) refusal = "You are already checked in"; break;
            case BREAK_IN: if (!day.in || day.onBreak) refusal = day.in ? "You are already on a break" : "Check in before a break"; break;
            case BREAK_OUT: if (!day.onBreak) refusal = "You are not on a break"; break;
            default: if (!day.in || day.onBreak) refusal = day.in ? "End your break before checking out" : "You are not checked in";
        }
        if (refusal != null) return refusal;
        JsonObject m = copy(q, "Latitude", "Longitude", "LocationAddress", "Gateway", "Remarks", "IsRemoteTimeIn", "AddedBy");
        m.addProperty("EmployeeID", id);
        m.addProperty("CheckType", type);
        m.addProperty("CheckTime", iso(t));
        m.addProperty("Source", source);
        srv.insert("marks", "ID", m);
        JsonObject e = employee(id);
        activity(e, type, s(e, "Name") + " marked " + type + " (" + source + ")", t);
        return null;
    }

    private JsonObject mark(JsonObject me, JsonObject q, String source) {
        String refusal = record(me, q, source);
        return refusal == null ? reply(true, "Attendance marked successfully", 200, null) : reply(false, refusal, 409, null);
    }

    private JsonObject markOffline(JsonObject me, JsonElement body) {
        List<JsonObject> list = objects(body);
        list.sort(Comparator.comparing(o -> {
            LocalDateTime t = dateTime(s(o, "CheckTime"));
            return t == null ? LocalDateTime.now() : t;
        }));
        int done = 0;
        List<String> refused = new ArrayList<>();
        for (JsonObject o : list) {
            String refusal = record(me, o, "Offline");
            if (refusal == null) done++; else refused.add(s(o, "CheckType") + ": " + refusal);
        }
        if (done == 0 && !refused.isEmpty()) return reply(false, String.join("; ", refused), 409, null);
        return reply(true, "Offline Attendance Marked", 200, done);
    }

    private JsonObject todayAttendance(JsonObject q) {
        LocalDate date = date(s(q, "SelectedDate"));
        JsonArray list = new JsonArray();
        for (JsonObject m : marks(s(q, "EmployeeID"), date == null ? LocalDate.now() : date)) {
            JsonObject r = copy(m, "ID", "EmployeeID", "CheckType", "CheckTime", "LocationAddress", "Remarks", "IsRemoteTimeIn");
            r.addProperty("Date", s(m, "CheckTime").substring(0, 10));
            list.add(r);
        }
        return reply(true, list.size() + " attendance records", 200, list);
    }

    private JsonObject monthly(JsonObject q) {
        JsonObject e = employee(s(q, "EmployeeID"));
        if (e == null) return reply(false, "Employee not found", 404, null);
        int month = i(q, "SelectedMonth"), year = i(q, "SelectedYear");
        JsonArray days = new JsonArray();
        if (month >= 1 && month <= 12 && year >= 1) {
            LocalDate start = LocalDate.of(year, month, 1), hired = date(s(e, "HireDate"));
            for (LocalDate d = start; d.getMonthValue() == month && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                if (hired != null && d.isBefore(hired)) continue;
                Day day = new Day(s(e, "EmployeeID"), d, null);
                String status = day.checkIn != null ? "Present" : holiday(d) != null ? "Holiday"
                        : onLeave(s(e, "EmployeeID"), d) ? "On Leave"
                        : d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY ? "off" : "absent";
                days.add(obj("EmployeeID", i(e, "EmployeeID"), "Name", s(e, "Name"), "Date", iso(d.atStartOfDay()), "IsPresent", status,
                        "WorkingHours", hms(day.totalSeconds() - day.breakSeconds), "RequiredHours", s(e, "ShiftHours")));
            }
        }
        return reply(true, days.size() + " days", 200, days);
    }

    private String holiday(LocalDate d) {
        for (JsonObject h : srv.rows("holidays")) if (d.equals(date(s(h, "Date")))) return s(h, "Name");
        return null;
    }

    private boolean onLeave(String employeeId, LocalDate d) {
        for (JsonObject r : requests("131", employeeId)) {
            LocalDate from = date(s(r, "FromDate")), to = date(s(r, "ToDate"));
            if (i(r, "StatusID") == 2 && from != null && to != null && !d.isBefore(from) && !d.isAfter(to)) return true;
        }
        return false;
    }

    private boolean clientSideToday(String employeeId) {
        for (JsonObject l : srv.rows("clientLocations")) {
            LocalDateTime t = dateTime(s(l, "DateTime"));
            if (s(l, "EmployeeID").equals(employeeId) && t != null && t.toLocalDate().equals(LocalDate.now())) return true;
        }
        return false;
    }

    /** Status codes of the dashboard tiles: 10 in office, 20 absent, 30 client side, 40 on leave, 50 on break. */
    private boolean hasStatus(JsonObject e, int status) {
        String id = s(e, "EmployeeID");
        Day day = new Day(id, LocalDate.now(), null);
        switch (status) {
            case 10: return day.checkIn != null;
            case 20: return day.checkIn == null && !onLeave(id, LocalDate.now());
            case 30: return clientSideToday(id);
            case 40: return onLeave(id, LocalDate.now());
            case 50: return day.onBreak;
            default: return true;
        }
    }

    private JsonObject officeStatus(JsonObject e) {
        Day day = new Day(s(e, "EmployeeID"), LocalDate.now(), null);
        return obj("EmployeeID", i(e, "EmployeeID"), "isCheckedIn", day.in, "isBreakedIn", day.onBreak,
                "Datetime", day.in ? iso(day.since) : null);
    }

    private JsonObject checkPoint(JsonObject e) {
        JsonObject cp = srv.first("checkPoints", "LocationID", s(e, "LocationID"));
        if (cp == null) return null;
        JsonObject c = cp.deepCopy();
        c.remove("LocationID");
        c.addProperty("MasterDeviceAddress", srv.hostPort());
        c.add("usersOfficeStatus", officeStatus(e));
        return c;
    }

    // ---- dashboard ----

    private JsonObject dashBoard(JsonObject me, JsonObject q) {
        String id = s(me, "EmployeeID");
        LocalDate today = LocalDate.now();
        Day day = new Day(id, today, null);
        List<JsonObject> staff = new ArrayList<>();
        for (JsonObject e : srv.rows("employees")) if (b(e, "IsActive")) staff.add(e);
        atLocation(staff, s(q, "LocationID").isEmpty() ? obj("LocationID", s(me, "LocationID")) : q);
        JsonObject d = new JsonObject();
        d.add("Locations", srv.table("locations"));
        if (day.checkIn != null) {
            d.add("TodayAttendanceDetail", obj("CheckIn", iso(day.checkIn), "CheckOut", iso(day.checkOut),
                    "BreakDuration", hms(day.breakSeconds), "TotalHours", hms(day.totalSeconds()), "ShiftHours", s(me, "ShiftHours"),
                    "WorkingHours", hms(day.totalSeconds() - day.breakSeconds)));
        }
        d.add("CheckPoint", checkPoint(me));
        d.addProperty("IsAttendanceAllowed", b(me, "IsAttendanceAllowed"));
        d.addProperty("IsAdmin", admin(me));
        d.addProperty("IsPendingReqVisible", true);
        d.addProperty("IsHolidaySecVisible", true);
        int[] counts = new int[6];
        for (JsonObject e : staff) for (int k = 1; k <= 5; k++) if (hasStatus(e, k * 10)) counts[k]++;
        JsonArray status = new JsonArray();
        status.add(obj("PresentUser", counts[1], "AbsentUser", counts[2], "ClientSideUser", counts[3], "OnLeaveUser", counts[4], "OnBreakUser", counts[5]));
        d.add("EmployeeStatus", status);
        d.add("UserofficeStatus", officeStatus(me));
        d.add("ChartDetail", chart(staff));
        JsonArray holidays = new JsonArray();
        holidays.add(holidays(today));
        d.add("HolidaysDetail", holidays);
        JsonArray tiles = new JsonArray();
        for (JsonObject t : srv.rows("requestTypes")) {
            int pending = 0;
            for (JsonObject r : requests(s(t, "ID"), admin(me) ? null : id)) if (i(r, "StatusID") == 1) pending++;
            if (s(t, "ID").equals("141")) pending = loansOf(id).size();
            tiles.add(obj("ID", s(t, "ID"), "Name", s(t, "Name"), "Value", String.valueOf(pending), "ImageUrl", s(t, "ImageUrl")));
        }
        d.add("Requests", tiles);
        JsonArray previous = new JsonArray();
        for (int k = 1; k <= 30 && previous.size() < 7; k++) {
            Day p = new Day(id, today.minusDays(k), null);
            if (p.checkIn != null) previous.add(obj("Date", today.minusDays(k).format(DAY), "CheckIn", iso(p.checkIn),
                    "CheckOut", iso(p.checkOut), "TodayBreaks", hms(p.breakSeconds)));
        }
        d.add("PreviousAttendence", previous);
        JsonArray leaves = new JsonArray();
        leaves.add(leavesDetail(me));
        d.add("LeavesDetail", leaves);
        d.add("Alerts", alerts(me, true));
        return reply(true, "Dashboard", 200, d);
    }

    private JsonObject chart(List<JsonObject> staff) {
        JsonObject c = obj("NumberOfEmployees", staff.size());
        String[][] series = {{"CheckinData", CHECK_IN}, {"CheckOutData", CHECK_OUT}, {"BreakinData", BREAK_IN}, {"BreakOutData", BREAK_OUT}};
        for (String[] s : series) {
            int[] perHour = new int[24];
            for (JsonObject e : staff) {
                for (JsonObject m : marks(s(e, "EmployeeID"), LocalDate.now())) {
                    if (s(m, "CheckType").equals(s[1])) perHour[dateTime(s(m, "CheckTime")).getHour()]++;
                }
            }
            JsonArray points = new JsonArray();
            for (int h = 0; h < 24; h++) if (perHour[h] > 0) points.add(obj("Hours", h, "Occurence", perHour[h]));
            c.add(s[0], points);
        }
        return c;
    }

    private JsonObject holidays(LocalDate today) {
        LocalDate next = null, previous = null;
        int thisMonth = 0, taken = 0, remaining = 0;
        for (JsonObject h : srv.rows("holidays")) {
            LocalDate d = date(s(h, "Date"));
            if (d == null || d.getYear() != today.getYear() && !d.isAfter(today)) continue;
            if (d.isBefore(today)) {
                if (d.getYear() == today.getYear()) taken++;
                if (previous == null || d.isAfter(previous)) previous = d;
            } else {
                if (d.getYear() == today.getYear()) remaining++;
                if (next == null || d.isBefore(next)) next = d;
            }
            if (d.getYear() == today.getYear() && d.getMonth() == today.getMonth()) thisMonth++;
        }
        return obj("NextHoliday", next == null ? null : next.format(DAY), "PreviousHoliday", previous == null ? null : previous.format(DAY),
                "RemainingHoliday", remaining, "ThisMonth", thisMonth, "HolidaysTaken", taken);
    }

    private double leaveDaysTaken(String employeeId, int year) {
        double days = 0;
        for (JsonObject r : requests("131", employeeId)) {
            LocalDate from = date(s(r, "FromDate")), to = date(s(r, "ToDate"));
            if (i(r, "StatusID") != 2 || from == null || to == null || from.getYear() != year) continue;
            days += to.toEpochDay() - from.toEpochDay() + 1 - (b(r, "SIsHalfDay") ? 0.5 : 0) - (b(r, "EIsHalfDay") && !to.equals(from) ? 0.5 : 0);
        }
        return days;
    }

    private JsonObject leavesDetail(JsonObject e) {
        String id = s(e, "EmployeeID");
        double total = 0, extra = 0;
        for (JsonObject t : srv.rows("leaveTypes")) total += d(t, "totalDays");
        LocalDate last = null;
        for (JsonObject r : requests("131", id)) {
            LocalDate from = date(s(r, "FromDate"));
            if (i(r, "StatusID") == 2 && from != null && (last == null || from.isAfter(last))) last = from;
        }
        for (JsonObject r : requests("132", id)) if (i(r, "StatusID") == 2) extra += d(r, "TotalWorkingHours");
        return obj("EmployeeID", id, "LeavesRemaining", trim(total - leaveDaysTaken(id, LocalDate.now().getYear())),
                "ExtraHours", trim(extra), "LastLeave", last == null ? null : last.format(DAY));
    }

    private static String trim(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    // ---- activities, alerts, announcements ----

    private void activity(JsonObject e, String caption, String description) {
        activity(e, caption, description, LocalDateTime.now());
    }

    private void activity(JsonObject e, String caption, String description, LocalDateTime at) {
        srv.insert("activities", "ID", obj("EmployeeID", s(e, "EmployeeID"), "Caption", caption, "Description", description,
                "DateCreated", iso(at)));
    }

    /** Newest first, rows LowerRange..UpperRange (1-based); an admin asking for himself sees everyone's. */
    private JsonObject recentActivities(JsonObject me, JsonObject q) {
        String id = s(q, "EmployeeID");
        boolean all = admin(me) && id.equals(s(me, "EmployeeID"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : srv.rows("activities")) if (all || s(a, "EmployeeID").equals(id)) list.add(a);
        list.sort(Comparator.comparing((JsonObject a) -> s(a, "DateCreated")).thenComparing(a -> i(a, "ID")).reversed());
        return reply(true, "Recent activities", 200, array(page(list, i(q, "LowerRange"), i(q, "UpperRange"))));
    }

    static <T> List<T> page(List<T> list, int from, int to) {
        int a = Math.max(1, from), z = Math.min(list.size(), to <= 0 ? list.size() : to);
        return a > z ? new ArrayList<>() : new ArrayList<>(list.subList(a - 1, z));
    }

    private JsonArray alerts(JsonObject me, boolean unacknowledgedOnly) {
        JsonArray list = new JsonArray();
        for (JsonObject a : srv.rows("alerts")) {
            String target = s(a, "EmployeeID");
            if (!b(a, "IsActive") || !(target.equals("0") || target.equals(s(me, "EmployeeID")))) continue;
            boolean acknowledged = acknowledged(me).contains(s(a, "ID"));
            if (unacknowledgedOnly && acknowledged) continue;
            JsonObject r = copy(a, "ID", "AlertMessage", "AlertType", "AlertTypeName", "CreatedByUserID", "DateCreated", "IsActive");
            r.addProperty("IsAcknowledged", acknowledged);
            LocalDateTime t = dateTime(s(a, "DateCreated"));
            r.addProperty("DateCreatedFormatted", t == null ? "" : t.format(DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", Locale.US)));
            list.add(r);
        }
        return list;
    }

    private Set<String> acknowledged(JsonObject e) {
        Set<String> ids = new HashSet<>();
        if (e.has("AcknowledgedAlerts")) for (JsonElement x : e.getAsJsonArray("AcknowledgedAlerts")) ids.add(x.getAsString());
        return ids;
    }

    private JsonObject acknowledgeAlerts(JsonObject me, JsonObject q) {
        if (me == null) return reply(false, "Employee Not Authenticated.", 401, null);
        if (!s(q, "EmployeeID").equals(s(me, "EmployeeID"))) return reply(false, "Alerts belong to another employee", 403, null);
        Set<String> known = new HashSet<>();
        for (JsonElement a : alerts(me, false)) known.add(s(a.getAsJsonObject(), "ID"));
        if (!me.has("AcknowledgedAlerts")) me.add("AcknowledgedAlerts", new JsonArray());
        int n = 0;
        for (String id : s(q, "AlertIDs").split(",")) {
            if (known.contains(id.trim()) && !acknowledged(me).contains(id.trim())) {
                me.getAsJsonArray("AcknowledgedAlerts").add(id.trim());
                n++;
            }
        }
        return n == 0 ? reply(false, "No alerts to acknowledge", 404, null) : reply(true, n + " alert(s) acknowledged", 200, null);
    }

    private JsonObject announcements(JsonObject q) {
        LocalDate on = date(s(q, "CurrentDate"));
        if (on == null) on = LocalDate.now();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : srv.rows("announcements")) {
            LocalDate from = date(s(a, "EffectedFrom")), to = date(s(a, "ExpiryDate"));
            if ((from == null || !on.isBefore(from)) && (to == null || !on.isAfter(to))) list.add(a);
        }
        list.sort(Comparator.comparing((JsonObject a) -> i(a, "ID")).reversed());
        return reply(true, list.size() + " announcements", 200, array(list));
    }

    // ---- employees ----

    private JsonObject profile(JsonObject q) {
        JsonObject e = employee(s(q, "EmployeeID"));
        if (e == null) return reply(false, "Employee not found", 404, null);
        JsonObject p = e.getAsJsonObject("Profile").deepCopy();
        for (String k : new String[]{"EmployeeID", "Name", "JobTitle", "SeriesID", "HireDate", "IsActive"}) p.add(k, e.get(k));
        p.addProperty("ProfileImage", s(e, "ImageUrl"));
        JsonObject boss = employee(s(e, "BossEmployeeID"));
        p.addProperty("ImmediateBoss", boss == null ? "-" : s(boss, "Name"));
        p.addProperty("ImmediateBossID", s(e, "BossEmployeeID"));
        JsonObject status = officeStatus(e);
        p.add("isCheckedIn", status.get("isCheckedIn"));
        p.add("isBreakedIn", status.get("isBreakedIn"));
        int code = 20;
        for (int k : new int[]{40, 50, 10, 30}) if (hasStatus(e, k)) { code = k; break; }
        p.addProperty("CurrentStatusID", String.valueOf(code));
        p.addProperty("CurrentStatus", code == 10 ? "In Office" : code == 20 ? "Absent" : code == 30 ? "Client Side" : code == 40 ? "On Leave" : "On Break");
        double total = 0;
        for (JsonObject t : srv.rows("leaveTypes")) total += d(t, "totalDays");
        double taken = leaveDaysTaken(s(e, "EmployeeID"), LocalDate.now().getYear());
        p.addProperty("totalleaves", trim(total));
        p.addProperty("totalAvailed", trim(taken));
        p.addProperty("totalRemaining", trim(total - taken));
        return reply(true, "Profile", 200, p);
    }

    private JsonObject employeeList(JsonObject me, JsonObject q) {
        int status = i(q, "Status");
        String word = s(q, "SearchKeyword").trim().toLowerCase(Locale.ROOT);
        boolean everyone = s(q, "EmployeeID").equals("0") || admin(me);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : atLocation(everyone ? srv.rows("employees") : visible(me), q)) {
            if (!b(e, "IsActive") || !hasStatus(e, status) || !s(e, "Name").toLowerCase(Locale.ROOT).contains(word)) continue;
            JsonObject r = basic(e);
            Day day = new Day(s(e, "EmployeeID"), LocalDate.now(), null);
            r.addProperty("checktime", iso(day.checkIn));
            r.addProperty("IsPresent", day.checkIn != null);
            list.add(r);
        }
        return reply(true, list.size() + " employees", 200,
                obj("EmployeeBasicInfoList", array(page(list, i(q, "LowerRange"), i(q, "UpperRange")))));
    }

    private JsonObject top5(JsonObject me) {
        LocalDate today = LocalDate.now(), start = today.withDayOfMonth(1);
        List<LocalDate> workDays = new ArrayList<>();
        for (LocalDate d = start; !d.isAfter(today); d = d.plusDays(1)) if (working(d)) workDays.add(d);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : visible(me)) {
            int present = 0;
            for (LocalDate d : workDays) if (new Day(s(e, "EmployeeID"), d, null).checkIn != null) present++;
            // A rating out of 5: the share of working days present.
            list.add(obj("Number", i(e, "EmployeeID"), "Name", s(e, "Name"), "PresentDays", String.valueOf(present), "TotalDays", workDays.size(),
                    "Value", workDays.isEmpty() ? 0f : Math.round(50f * present / workDays.size()) / 10f,
                    "StartDate", start.format(DAY), "Endate", today.format(DAY)));
        }
        list.sort(Comparator.comparing((JsonObject o) -> d(o, "Value")).reversed());
        return reply(true, "Top performers", 200, array(page(list, 1, 5)));
    }

    private JsonObject organizationChart() {
        JsonArray list = new JsonArray();
        for (JsonObject e : srv.rows("employees")) {
            if (b(e, "IsActive")) list.add(obj("ID", i(e, "EmployeeID"), "Name", s(e, "Name"), "BossEmployeeID", s(e, "BossEmployeeID"),
                    "JobTitle", s(e, "JobTitle"), "imageURL", s(e, "ImageUrl")));
        }
        return reply(true, "Organization chart of " + list.size() + " employees", 200, list);
    }

    // ---- locations ----

    private JsonObject addLocations(JsonObject me, List<JsonObject> list) {
        if (list.isEmpty()) return reply(false, "No locations sent", 400, null);
        for (JsonObject q : list) {
            JsonObject l = copy(q, "Latitude", "Longitude", "Address", "Comment", "Remarks", "Status");
            l.addProperty("EmployeeID", s(q, "EmployeeID").isEmpty() ? s(me, "EmployeeID") : s(q, "EmployeeID"));
            LocalDateTime t = dateTime(s(q, "DateTime"));
            l.addProperty("DateTime", iso(t == null ? LocalDateTime.now() : t));
            srv.insert("clientLocations", "ID", l);
        }
        activity(me, "Location", s(me, "Name") + " marked " + list.size() + " client side location(s)");
        return reply(true, "Client Side Attendance Marked", 200, null);
    }

    /** The employee's route of the day: the places of the day's attendance marks, in time order. */
    private JsonObject locationsEmployeeWise(JsonObject q) {
        JsonObject e = employee(s(q, "EmployeeID"));
        if (e == null) return reply(false, "Employee not found", 404, null);
        LocalDate on = date(s(q, "Date"));
        if (on == null) on = LocalDate.now();
        List<JsonObject> points = new ArrayList<>();
        for (JsonObject m : marks(s(e, "EmployeeID"), on)) {
            if (d(m, "Latitude") != 0 || d(m, "Longitude") != 0) points.add(obj("Latitude", s(m, "Latitude"), "Longitude", s(m, "Longitude"),
                    "LastCheckedTime", s(m, "CheckTime"), "Comment", s(m, "CheckType"), "LocationAddress", s(m, "LocationAddress")));
        }
        points.forEach(p -> p.addProperty("Name", s(e, "Name")));
        return reply(true, points.size() + " locations", 200, array(points));
    }

    private JsonObject markedLocations(JsonObject q) {
        JsonObject e = employee(s(q, "EmployeeID"));
        if (e == null) return reply(false, "Employee not found", 404, null);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : srv.rows("clientLocations")) {
            if (!s(l, "EmployeeID").equals(s(e, "EmployeeID"))) continue;
            JsonObject r = copy(l, "Latitude", "Longitude", "Address", "Comment", "DateTime", "Remarks");
            r.addProperty("Name", s(e, "Name"));
            list.add(r);
        }
        return reply(true, list.size() + " marked locations", 200, array(list));
    }

    /** Where employees of the location marked the given check type (I, O, i, o) on the date. */
    private JsonObject clientSideEmployees(JsonObject me, JsonObject q) {
        String type = checkType(s(q, "CheckType"));
        LocalDate on = date(s(q, "SelectedDate"));
        JsonArray list = new JsonArray();
        for (JsonObject e : atLocation(visible(me), q)) {
            for (JsonObject m : marks(s(e, "EmployeeID"), on == null ? LocalDate.now() : on)) {
                if (!s(m, "CheckType").equals(type)) continue;
                JsonObject r = basic(e);
                r.addProperty("Latitude", d(m, "Latitude"));
                r.addProperty("Longitude", d(m, "Longitude"));
                r.addProperty("checktime", s(m, "CheckTime"));
                list.add(r);
            }
        }
        return reply(true, list.size() + " employees", 200, list);
    }

    /** The checked-in device says it is online. */
    private JsonObject deviceLog(JsonObject me, JsonObject q) {
        if (!s(q, "UserName").equalsIgnoreCase(s(me, "UserName"))) return reply(false, "Device log of another user", 403, null);
        srv.insert("deviceLogs", "ID", obj("EmployeeID", s(me, "EmployeeID"), "DateTime", iso(LocalDateTime.now())));
        return reply(true, "Device log updated", 200, null);
    }

    // ---- requests ----

    private List<JsonObject> requests(String module, String employeeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : srv.rows("requests")) {
            if (s(r, "ModuleID").equals(module) && (employeeId == null || s(r, "EmployeeID").equals(employeeId))) list.add(r);
        }
        return list;
    }

    private JsonObject store(JsonObject me, JsonObject q, String module) {
        JsonObject r = q.deepCopy();
        r.remove("ID");
        if (s(r, "EmployeeID").isEmpty() || s(r, "EmployeeID").equals("0")) r.addProperty("EmployeeID", s(me, "EmployeeID"));
        r.addProperty("ModuleID", module);
        r.addProperty("StatusID", 1);
        r.addProperty("RequestedBy", s(me, "EmployeeID"));
        r.addProperty("DateCreated", iso(LocalDateTime.now()));
        srv.insert("requests", "ID", r);
        JsonObject e = employee(s(r, "EmployeeID"));
        activity(e, typeName(module), "New " + typeName(module).toLowerCase(Locale.ROOT) + " from " + s(e, "Name"));
        return r;
    }

    private String typeName(String module) {
        JsonObject t = srv.first("requestTypes", "ID", module);
        return t == null ? "Request" : s(t, "Name");
    }

    /** Refusal when the caller may not send a request for the body's employee, else null. */
    private JsonObject refuse(JsonObject me, JsonObject q) {
        JsonObject e = employee(s(q, "EmployeeID").isEmpty() ? s(me, "EmployeeID") : s(q, "EmployeeID"));
        if (e == null) return reply(false, "Employee not found", 404, null);
        if (!s(e, "EmployeeID").equals(s(me, "EmployeeID")) && !admin(me)) return reply(false, "You may only send requests for yourself", 403, null);
        return null;
    }

    private JsonObject request(JsonObject me, JsonObject q, String module, String message, boolean withData) {
        JsonObject refusal = refuse(me, q);
        if (refusal != null) return refusal;
        JsonObject r = store(me, q, module);
        return reply(true, message, 200, withData ? r : null);
    }

    private JsonObject requestLeave(JsonObject me, JsonObject q) {
        LocalDate from = date(s(q, "FromDate")), to = date(s(q, "ToDate"));
        if (from == null || to == null || to.isBefore(from)) return reply(false, "Invalid leave dates", 400, null);
        if (srv.first("leaveTypes", "LeaveTypeID", s(q, "LeaveType")) == null) return reply(false, "Select a leave type", 400, null);
        JsonObject refusal = refuse(me, q);
        if (refusal != null) return refusal;
        for (JsonObject r : requests("131", s(q, "EmployeeID"))) {
            LocalDate f = date(s(r, "FromDate")), t = date(s(r, "ToDate"));
            if (i(r, "StatusID") != 3 && f != null && t != null && !from.isAfter(t) && !to.isBefore(f)) {
                return reply(true, "Leave Request has already exists for requested days", 200, r);
            }
        }
        JsonObject r = store(me, q, "131");
        return reply(true, "Leave Request has been sent successfully", 200, r);
    }

    private JsonObject requestAdvanceSalary(JsonObject me, JsonObject q) {
        if (d(q, "RequestedAdvanceSalary") <= 0) return reply(false, "Enter the amount", 400, null);
        for (JsonObject r : requests("133", s(q, "EmployeeID"))) {
            LocalDateTime t = dateTime(s(r, "DateCreated"));
            if (i(r, "StatusID") == 1 || t.getMonth() == LocalDate.now().getMonth() && t.getYear() == LocalDate.now().getYear()) {
                return reply(true, "You have already requested for Advance Salary", 200, null);
            }
        }
        return request(me, q, "133", "Advance salary request has been sent successfully", false);
    }

    /** Pending requests of the module for an admin; the caller's own requests otherwise. */
    private JsonObject listRequest(JsonObject me, JsonObject q) {
        String module = s(q, "ModuleID");
        JsonObject type = srv.first("requestTypes", "ID", module);
        if (type == null) return reply(false, "Unknown request type", 404, null);
        JsonArray list = new JsonArray();
        for (JsonObject r : requests(module, admin(me) ? null : s(me, "EmployeeID"))) {
            if (!admin(me) || i(r, "StatusID") == 1) list.add(detail(r));
        }
        return reply(true, s(type, "Message"), 200, obj("RequestData", list));
    }

    private JsonObject detail(JsonObject r) {
        JsonObject e = employee(s(r, "EmployeeID"));
        JsonObject by = employee(s(r, "ApprovedBy"));
        int st = i(r, "StatusID");
        String created = dateTime(s(r, "DateCreated")).format(DAY);
        JsonObject m = obj("ID", i(r, "ID"), "EmployeeID", s(r, "EmployeeID"), "Name", s(e, "Name"), "EmployeeName", s(e, "Name"),
                "StatusID", String.valueOf(st), "StatusName", STATUS[st], "Status", STATUS[st], "Reason", s(r, "Reason"),
                "DateCreated", created, "RequestedDate", created, "ApprovedBy", s(by, "Name"), "ActionBy", s(by, "Name"),
                "ActionDate", s(r, "ActionDate"), "ApprovedDate", s(r, "ActionDate"), "IsAllowedForApproval", st == 1, "IsAllowedforApproval", st == 1);
        switch (s(r, "ModuleID")) {
            case "131": {
                JsonObject t = srv.first("leaveTypes", "LeaveTypeID", s(r, "LeaveType"));
                LocalDate f = date(s(r, "FromDate")), to = date(s(r, "ToDate"));
                m.addProperty("LeaveID", i(r, "LeaveType"));
                m.addProperty("LeaveType", s(t, "Type"));
                m.addProperty("FromLeave", f.format(DAY));
                m.addProperty("ToLeave", to.format(DAY));
                m.addProperty("DayFrom", f.format(DAY));
                m.addProperty("DayTo", to.format(DAY));
                m.addProperty("Days", String.valueOf(to.toEpochDay() - f.toEpochDay() + 1));
                m.addProperty("LeavesRemaining", s(leavesDetail(e), "LeavesRemaining"));
                break;
            }
            case "132":
                m.addProperty("DayFrom", s(r, "WorkingDayFrom"));
                m.addProperty("DayTo", s(r, "WorkingDayTo"));
                m.addProperty("TotalWorkingHours", s(r, "TotalWorkingHours"));
                LocalDate f = date(s(r, "WorkingDayFrom")), t = date(s(r, "WorkingDayTo"));
                m.addProperty("TotalWorkingDays", f == null || t == null ? "" : String.valueOf(t.toEpochDay() - f.toEpochDay() + 1));
                m.addProperty("Reason", s(r, "ClientDetails"));
                break;
            case "133":
                m.addProperty("RequestedAdvanceSalary", s(r, "RequestedAdvanceSalary"));
                break;
            case "134":
                m.addProperty("CheckType", s(r, "CheckType"));
                m.addProperty("CheckTime", s(r, "OldCheckTime"));
                m.addProperty("NewCheckTime", s(r, "NewCheckTime"));
                break;
            case "135":
                m.addProperty("Type", s(r, "ReasonType"));
                break;
            case "136": {
                JsonObject t2 = srv.first("expenseTypes", "ID", s(r, "ExpenseTypeID"));
                m.addProperty("ExpenseTypeName", s(t2, "Type"));
                m.addProperty("Amount", s(r, "Amount"));
                m.addProperty("ExpenseDate", s(r, "ExpenseDate"));
                break;
            }
            case "137":
                m.addProperty("Amount", s(r, "Amount"));
                m.addProperty("InstallmentAmount", s(r, "InstallmentAmount"));
                m.addProperty("NoOfInstallments", String.valueOf((int) Math.ceil(d(r, "Amount") / Math.max(1, d(r, "InstallmentAmount")))));
                break;
            case "138":
                m.addProperty("Date", s(r, "Date"));
                m.addProperty("HireDate", s(e, "HireDate"));
                m.addProperty("ReleaseDate", s(r, "Date"));
                break;
            case "139":
                m.addProperty("ProjectName", s(r, "ProjectName"));
                m.addProperty("TypeOfTravel", i(r, "TravelTypeID") == 1 ? "Local Travel" : "International Travel");
                m.addProperty("Advance", s(r, "Advance"));
                m.addProperty("Days", s(r, "Days"));
                m.addProperty("Reason", s(r, "Purpose"));
                m.addProperty("RequestedDate", s(r, "RequestedDate"));
                break;
            default:
        }
        return m;
    }

    private JsonObject decide(JsonObject me, JsonObject q, int status) {
        if (!admin(me)) return reply(false, "You are not allowed to act on requests", 403, null);
        JsonObject r = null;
        for (JsonObject x : requests(s(q, "ModuleID"), null)) if (s(x, "ID").equals(s(q, "ID"))) r = x;
        if (r == null) return reply(false, "Request not found", 404, null);
        if (i(r, "StatusID") != 1) return reply(false, "Request is already " + STATUS[i(r, "StatusID")].toLowerCase(Locale.ROOT), 409, null);
        r.addProperty("StatusID", status);
        r.addProperty("ApprovedBy", s(me, "EmployeeID"));
        r.addProperty("ActionDate", LocalDate.now().format(DAY));
        JsonObject e = employee(s(r, "EmployeeID"));
        String verb = status == 2 ? "approved" : "rejected";
        activity(e, typeName(s(r, "ModuleID")), s(me, "Name") + " " + verb + " the " + typeName(s(r, "ModuleID")).toLowerCase(Locale.ROOT) + " of " + s(e, "Name"));
        if (status == 2 && s(r, "ModuleID").equals("137")) grantLoan(r);
        if (status == 2 && s(r, "ModuleID").equals("134")) correct(r);
        return reply(true, "Request " + verb + " successfully", 200, null);
    }

    /** An approved attendance request moves the old punch to the new time, or adds the punch. */
    private void correct(JsonObject r) {
        LocalDateTime old = dateTime(s(r, "OldCheckTime")), stamp = dateTime(s(r, "Date"));
        LocalDate day = old != null ? old.toLocalDate() : stamp != null ? stamp.toLocalDate() : LocalDate.now();
        LocalDateTime t = dateTime(s(r, "NewCheckTime"));
        if (t == null || s(r, "NewCheckTime").length() <= 8) {
            try {
                t = day.atTime(LocalTime.parse(s(r, "NewCheckTime").trim()));
            } catch (RuntimeException e) {
                return;
            }
        }
        String type = checkType(s(r, "CheckType"));
        for (JsonObject m : marks(s(r, "EmployeeID"), day)) {
            if (old != null && dateTime(s(m, "CheckTime")).equals(old) && s(m, "CheckType").equals(type)) {
                m.addProperty("CheckTime", iso(t));
                return;
            }
        }
        if (type != null) srv.insert("marks", "ID", obj("EmployeeID", s(r, "EmployeeID"), "CheckType", type, "CheckTime", iso(t),
                "Remarks", "Attendance request " + s(r, "ID"), "Source", "Request"));
    }

    // ---- loans and salary ----

    private List<JsonObject> loansOf(String employeeId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : srv.rows("loans")) if (s(l, "EmployeeID").equals(employeeId)) list.add(l);
        return list;
    }

    /** An approved loan request becomes a loan paid back monthly from next month. */
    private void grantLoan(JsonObject r) {
        double amount = d(r, "Amount"), step = Math.max(1, d(r, "InstallmentAmount"));
        LocalDate first = LocalDate.now().withDayOfMonth(1).plusMonths(1);
        JsonArray installments = new JsonArray();
        for (int k = 0; amount - k * step > 0; k++) {
            installments.add(obj("InstallmentDate", iso(first.plusMonths(k).atStartOfDay()), "Amount", Math.min(step, amount - k * step)));
        }
        srv.insert("loans", "ID", obj("EmployeeID", s(r, "EmployeeID"), "LoanTypeName", "Loan request " + s(r, "ID"),
                "Amount", amount, "AmountRequired", amount, "LoanStartDate", iso(LocalDate.now().atStartOfDay()), "Installments", installments));
    }

    private JsonObject loans(JsonObject q) {
        JsonArray list = new JsonArray();
        for (JsonObject l : loansOf(s(q, "EmployeeID"))) {
            JsonObject o = copy(l, "ID", "LoanTypeName", "Amount", "AmountRequired");
            o.addProperty("LoanStartDate", dateTime(s(l, "LoanStartDate")).format(MDY));
            list.add(o);
        }
        return reply(true, list.size() + " loans", 200, list);
    }

    private JsonObject loanDetail(JsonObject q) {
        JsonObject loan = null;
        for (JsonObject l : loansOf(s(q, "EmployeeID"))) if (s(l, "ID").equals(s(q, "LoanID"))) loan = l;
        if (loan == null) return reply(false, "Loan not found", 404, null);
        double paid = 0, remaining = 0;
        int left = 0;
        JsonArray schedule = new JsonArray();
        for (JsonElement x : loan.getAsJsonArray("Installments")) {
            JsonObject inst = x.getAsJsonObject();
            boolean done = dateTime(s(inst, "InstallmentDate")).toLocalDate().isBefore(LocalDate.now());
            if (done) paid += d(inst, "Amount"); else { remaining += d(inst, "Amount"); left++; }
            schedule.add(obj("InstallmentDate", dateTime(s(inst, "InstallmentDate")).format(MDY), "Amount", d(inst, "Amount"),
                    "Status", done ? "Loan Paid" : "Un Paid"));
        }
        return reply(true, "Loan detail", 200, obj("ID", i(loan, "ID"), "LoanTypeName", s(loan, "LoanTypeName"), "Amount", d(loan, "Amount"),
                "LoanStartDate", s(loan, "LoanStartDate"), "Paid", (int) paid, "Remaining", remaining, "RemainingInstallments", left,
                "LoanSettled", left == 0 ? (int) paid : 0, "loanStatusList", schedule));
    }

    private JsonObject salarySlips(JsonObject q) {
        JsonArray list = new JsonArray();
        for (JsonObject p : srv.rows("salarySlips")) {
            if (s(p, "EmployeeID").equals(s(q, "EmployeeID"))) list.add(copy(p, "ID", "SalaryPaymentID", "PayPeriod", "EmployeeID"));
        }
        return list.size() == 0 ? reply(false, "No salary slips found", 404, null) : reply(true, list.size() + " salary slips", 200, list);
    }

    private JsonObject salarySlipDetail(JsonObject q) {
        JsonObject p = null;
        for (JsonObject x : srv.rows("salarySlips")) {
            if (s(x, "EmployeeID").equals(s(q, "EmployeeID")) && s(x, "PayPeriod").equalsIgnoreCase(s(q, "PayPeriod"))) p = x;
        }
        JsonObject e = employee(s(q, "EmployeeID"));
        if (p == null || e == null) return reply(false, "Salary slip not found", 404, null);
        double basic = d(p, "BasicSalary"), allowances = 0, deductions = 0, company = 0, own = 0;
        for (JsonElement a : p.getAsJsonArray("AllownceModelList")) allowances += d(a.getAsJsonObject(), "Value");
        for (JsonElement a : p.getAsJsonArray("DeductionModelList")) deductions += d(a.getAsJsonObject(), "Value");
        JsonArray contributions = new JsonArray();
        for (JsonElement a : p.getAsJsonArray("ContributionModelList")) {
            JsonObject c = a.getAsJsonObject().deepCopy();
            company += d(c, "CompanyContribution");
            own += d(c, "EmployeeContribution");
            c.addProperty("TotalAmount", d(c, "CompanyContribution") + d(c, "EmployeeContribution"));
            contributions.add(c);
        }
        JsonObject r = copy(p, "ID", "SalaryPaymentID", "PayPeriod", "EmployeeID", "AllownceModelList", "DeductionModelList");
        r.add("ContributionModelList", contributions);
        r.addProperty("EmployeeName", s(e, "Name"));
        r.addProperty("Designation", s(e, "JobTitle"));
        r.addProperty("Department", s(e.getAsJsonObject("Profile"), "Department"));
        r.addProperty("BasicSalary", trim(basic));
        r.addProperty("Allownces", trim(allowances));
        r.addProperty("Deductions", trim(deductions + own));
        r.addProperty("GrossSalary", trim(basic + allowances));
        r.addProperty("TotalEarnings", trim(basic + allowances));
        r.addProperty("NetSalary", trim(basic + allowances - deductions - own));
        r.addProperty("TotalEmployeeContributionsAmount", trim(own));
        r.addProperty("TotalCompanyContributionsAmount", trim(company));
        r.addProperty("TotalContributionsAmount", trim(own + company));
        return reply(true, "Salary slip", 200, r);
    }

    private JsonObject policies(JsonObject q) {
        JsonArray list = new JsonArray();
        for (JsonObject p : srv.rows("policies")) if (b(p, "isActive") && s(p, "PolicyType").equals(s(q, "PolicyType"))) list.add(p);
        return reply(true, list.size() + " policies", 200, list);
    }

    static List<JsonObject> objects(JsonElement body) {
        List<JsonObject> list = new ArrayList<>();
        if (body.isJsonArray()) for (JsonElement x : body.getAsJsonArray()) if (x.isJsonObject()) list.add(x.getAsJsonObject());
        return list;
    }
}
